/*
 * Wraps a list of mic seats as a single object.
 */
package com.cybetra.yami.ui.chatroom.model;

public class CRMicTotalListBean {
    public java.util.List<CRMicListBean> micList;
}
