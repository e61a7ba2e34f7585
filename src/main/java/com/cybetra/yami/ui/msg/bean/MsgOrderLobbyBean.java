package com.cybetra.yami.ui.msg.bean;

import com.cybetra.yami.common.base.BaseBean;

import java.util.List;

/**
 * The open orders of the order lobby.
 */
public class MsgOrderLobbyBean extends BaseBean {

    public List<Lobby> list;

    /**
     * An order published to the lobby, and who published it.
     */
    public static class Lobby {

        public String publishId;
        public String customerId;
        public String nickName;
        public String headPortraitUrl;
        public String content;
    }
}
