package com.cybetra.yami.ui.live.model;

public class GiftAssembleListBean {
    /** The count of this bundle, e.g. "10". */
    public String assembleNum;
    public String assembleName;
}
