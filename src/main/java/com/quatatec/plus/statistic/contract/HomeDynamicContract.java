package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;

/**
 * The dynamic tab host: only the publish avatar comes from its presenter.
 */
public interface HomeDynamicContract {

    interface AttentionView extends BaseView {
    }
}
