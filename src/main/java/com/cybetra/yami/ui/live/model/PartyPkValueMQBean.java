package com.cybetra.yami.ui.live.model;

import java.io.Serializable;
import java.util.List;

/**
 * The final values of a PK between two party rooms; each rank list starts with the MVP.
 */
public class PartyPkValueMQBean implements Serializable {

    public String leftRoomName;
    public String leftRoomImgUrl;
    public long leftGiftTotal;
    public List<RankBean> leftRank;
    public String rightRoomName;
    public String rightRoomImgUrl;
    public long rightGiftTotal;
    public List<RankBean> rightRank;

    public static class RankBean implements Serializable {
        public String headUrl;
        public String nickName;
        public String customerLevel;
        public String nobleIcon;
        public long score;
    }
}
