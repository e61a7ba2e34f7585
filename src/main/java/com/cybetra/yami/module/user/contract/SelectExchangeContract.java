package com.cybetra.yami.module.user.contract;

import com.cybetra.yami.common.base.BaseView;

/**
 * The sheet choosing what to exchange the red notes for.
 */
public interface SelectExchangeContract {

    interface SelectExchangeView extends BaseView {
        void onLoadFailed();

        boolean isSwipeBackEnabled();

        boolean isHeaderVisible();
    }
}
