package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

import java.util.List;

/**
 * The home list: live rooms, party (chat) rooms and how many party rooms to show.
 */
public class HomeListBean extends BaseBean {

    public List<LiveRoomBean> liveList;
    public List<LiveRoomBean> chatList;
    public int chatShowSize;
}
