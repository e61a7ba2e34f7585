package com.cybetra.yami.ui.live.model;

import java.util.List;

public class ChatHourRankVO {
    /** The party rooms of the current hour, highest first. */
    public List<HourRankVO> rankList;
    /** Milliseconds left of the current hour. */
    public long remainTime;
}
