package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;

/**
 * The contract of a screen that asks nothing of the backend.
 */
public interface EmptyContract {

    interface View extends BaseView {
    }
}
