package com.cybetra.yami.common.utils;

import com.cybetra.yami.ui.user.bean.MyDressListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's dress-up items shared by the dress-up screens (the chat bubbles), and the offset of
 * the device clock from the server's, for their expiry times.
 */
public class DressUpDataManager {
    private static final DressUpDataManager INSTANCE = new DressUpDataManager();
    private final List<MyDressListBean.MyBubbleBean> bubbleList = new ArrayList<>();
    private long timeOffset;

    public static DressUpDataManager getInstance() {
        return INSTANCE;
    }

    public List<MyDressListBean.MyBubbleBean> getBubbleList() {
        return bubbleList;
    }

    /** Device time minus server time, in milliseconds. */
    public void setTimeOffset(long timeOffset) {
        this.timeOffset = timeOffset;
    }
}
