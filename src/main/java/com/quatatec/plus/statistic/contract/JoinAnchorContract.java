package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;

/** Applying to become a voice anchor. */
public interface JoinAnchorContract {

    interface JoinAnchorView extends BaseView {
        /** The application was registered. */
        void onRegisterSuccess();
    }
}
