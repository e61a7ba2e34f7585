package com.cybetra.yami.ui.chatroom.model;

public class TreasureListModel {

    public java.util.List<TreasureVO> list;

    public static class TreasureVO {
        public String sendNo;
        public String nickName;
        public String headPortraitUrl;
        public String treasureNum;
        /**
         * A whole number as text.
         */
        public String treasureAmounts;
        /**
         * One tail number, or two separated by a comma.
         */
        public String devilSign;
    }
}
