package com.quatatec.plus.statistic.userpresenter;

import com.quatatec.plus.statistic.contract.IdentityContract;

/** The name and ID number passed the check; a failure shows the server's message. */
class CredentialsCheckCallback extends IdentityCallback {

    CredentialsCheckCallback(IdentityPresenter presenter) {
        super(presenter);
    }

    @Override
    void deliver(IdentityContract.View view, String result) {
        view.onCredentialsChecked(result);
    }
}
