package com.cybetra.yami.ui.live.im.messagebean;

import com.quatatec.lib_component_common.im.BaseBean;

/**
 * The sender chose chooseCustomerId as heart choice; chooseType is the choice state.
 */
public class MessageChooseUserBean extends BaseBean {

    public String chooseCustomerId;
    public int chooseType;
}
