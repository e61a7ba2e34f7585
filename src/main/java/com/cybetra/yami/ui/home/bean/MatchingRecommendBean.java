package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A voice actor recommended after a failed match.
 */
public class MatchingRecommendBean extends BaseBean {

    public String customerId;
    public String nickName;
}
