package com.cybetra.yami.ui.live.im.messagebean;

import com.cybetra.yami.ui.live.model.CRSelectInfoBean;
import com.quatatec.lib_component_common.im.BaseBean;

import java.util.List;

/**
 * The heart choices published at the end of a friends-mode round.
 */
public class MessageUserMateBean extends BaseBean {

    public List<CRSelectInfoBean> selectList;
}
