package com.quatatec.plus.statistic.userpresenter;

import com.quatatec.plus.statistic.contract.IdentityContract;

/** The manual real-name request (with the ID-card photos) was taken for review. */
class RealNameSubmitCallback extends IdentityCallback {

    RealNameSubmitCallback(IdentityPresenter presenter) {
        super(presenter);
    }

    @Override
    void deliver(IdentityContract.View view, String result) {
        view.onRealNameSubmitted(result);
    }
}
