package com.quatatec.plus.statistic.userpresenter;

import com.quatatec.plus.statistic.contract.IdentityContract;

/** The automatic real-name request (name, ID number and SMS code) passed. */
class VerifyCodeCallback extends IdentityCallback {

    VerifyCodeCallback(IdentityPresenter presenter) {
        super(presenter);
    }

    @Override
    void deliver(IdentityContract.View view, String result) {
        view.onVerifyCodeSubmitted(result);
    }
}
