package com.cybetra.yami.common.emq.model;

import com.quatatec.lib_component_common.base.BaseMQBean;

/**
 * PM010: site-wide airplane (wedding plane gift) marquee.
 */
public class GlobalPlanePmdMQBean extends BaseMQBean {

    public GlobalPlanePmdBean content;

    public GlobalPlanePmdBean getContent() {
        return content;
    }
}
