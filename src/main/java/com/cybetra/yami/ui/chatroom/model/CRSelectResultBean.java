package com.cybetra.yami.ui.chatroom.model;

import com.cybetra.yami.ui.live.model.CRSelectInfoBean;

import java.util.List;

/**
 * The heart choices of a friends-mode round.
 */
public class CRSelectResultBean {

    public int round;
    public List<CRSelectInfoBean> data;
}
