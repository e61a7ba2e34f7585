package com.quatatec.lib_component_common.vo;

/** A seat of a game room and the player on it (none while the seat is free). */
public class CanvasSeatInfoVo {
    public int seatNum;
    public String customerId;
    public String nickName;
    public String headPortraitUrl;
}
