package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * Where a followed user is now. state: 0 nowhere, 1 live room, 2 party room, 3 and up a game room;
 * roomId is that room. noticeState 1 means a live is announced for startLiveTime (ms).
 */
public class UserFollowBean extends BaseBean {

    public int state;
    public String roomId;
    public String liveRoomId;
    public String chatRoomId;
    public int noticeState;
    public long startLiveTime;
    public long timestamp;
}
