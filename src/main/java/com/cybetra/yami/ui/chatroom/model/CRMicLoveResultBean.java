/*
 * Holds a list of per-customer values in the field listlv.
 */
package com.cybetra.yami.ui.chatroom.model;

import java.util.List;

public class CRMicLoveResultBean {

    public List<CRMicLoveInfoBean> listlv;

    public List<CRMicLoveInfoBean> getListlv() {
        return listlv;
    }
}
