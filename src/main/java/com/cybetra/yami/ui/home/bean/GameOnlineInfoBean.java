package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

import java.util.List;

/**
 * A game that is being played now: its type, how many play it and some players' avatars.
 */
public class GameOnlineInfoBean extends BaseBean {

    public String gameType;
    public int playGameSum;
    public List<String> avatar;
}
