/*
 * Describes one live room card with its labels, owner details, PK, game and wedding states, and
 * label colors; every instance passes 1 to the HomeLiveBannerMultiBean constructor.
 */
package com.cybetra.yami.ui.home.bean;

import java.util.List;

public class LiveRoomBean extends HomeLiveBannerMultiBean {

    public List<Label> labels;

    public List<Label> propertyLabels; //贵族标签
    public String uid;
    public String nickName;
    public String imgUrl;
    public String roomId;
    public String sex;
    public String roomName;
    public String title;
    public String hotValue;
    public int pkState;
    public int crossPkState;
    public String customerId;
    public String roomAppId;
    public List<String> avatrList;
    public String liveTypeName;
    public String lockState;
    public String backColor;
    public String label;
    public String labelLeftColor;
    public String labelRightColor;
    public int gameState;//0-无   1-准备中    2-进行中
    public int weddingState;//是否处于婚礼 0-无  1-有
    public int chatCrossPkState;//是否处于PK中
    public int roomFlag;//是否推荐房间
    public int roomSex;//房间性别

    public LiveRoomBean() {
        super(1);
    }

    /**
     * Label is a non-static inner class, so each Label holds a reference to an enclosing
     * LiveRoomBean and can only be created through one.
     */
    public class Label {

        public String from;
        public String content;
        public int kind;
    }
}
