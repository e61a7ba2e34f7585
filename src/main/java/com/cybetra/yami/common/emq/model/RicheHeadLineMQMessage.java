package com.cybetra.yami.common.emq.model;

import com.quatatec.lib_component_common.base.BaseMQBean;

/**
 * PM008: the new top of the rich list; posted whole as "MessageGiftRankTopBean".
 */
public class RicheHeadLineMQMessage extends BaseMQBean {
}
