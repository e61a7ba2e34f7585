package com.cybetra.yami.ui.live.im.messagebean;

import com.cybetra.yami.ui.live.model.RankUser;
import com.quatatec.lib_component_common.im.BaseBean;

import java.util.List;

/**
 * Type 103: the live room rank; headMap is in rank order.
 */
public class MessageRankListBean extends BaseBean {

    public double decibelAmounts;
    public List<RankUser> headMap;
}
