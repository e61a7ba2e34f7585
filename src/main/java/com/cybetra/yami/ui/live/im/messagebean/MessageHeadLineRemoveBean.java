package com.cybetra.yami.ui.live.im.messagebean;

import com.quatatec.lib_component_common.im.BaseBean;

/**
 * Type 341: headline id was removed.
 */
public class MessageHeadLineRemoveBean extends BaseBean {

    public int id;
}
