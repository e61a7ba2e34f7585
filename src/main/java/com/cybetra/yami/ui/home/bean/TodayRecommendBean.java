/*
 * Wraps the party room list in one private field with a getter and a setter; the list is null
 * until it is set or filled.
 */
package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

import java.util.List;

/**
 * Today's recommended party rooms.
 */
public class TodayRecommendBean extends BaseBean {

    private List<LiveRoomBean> chatList;

    public List<LiveRoomBean> getChatList() {
        return chatList;
    }

    public void setChatList(List<LiveRoomBean> chatList) {
        this.chatList = chatList;
    }
}
