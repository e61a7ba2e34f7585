package com.cybetra.yami.ui.chatroom.model;

import java.io.Serializable;
import java.util.List;

/**
 * The result of a PK round: the winning side and its seated users.
 */
public class ChatRoomPkResultBean implements Serializable {

    public int winState;
    public String svgaUrl;
    public List<PkResultUserBean> listUser;

    public static class PkResultUserBean implements Serializable {
        public String customerId;
        public String nickName;
        public String headPortraitUrl;
        public String headFrameUrl;
        public boolean mvpFlag;
        public boolean hasCap;
        public boolean wing;
        public long profit;
    }
}
