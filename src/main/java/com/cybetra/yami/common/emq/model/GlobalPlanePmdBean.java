package com.cybetra.yami.common.emq.model;

import com.quatatec.lib_component_common.im.BaseBean;

/**
 * An airplane marquee; it shares the marquee queue with the gift marquees, so it is a BaseBean.
 */
public class GlobalPlanePmdBean extends BaseBean {

    public String roomId;
}
