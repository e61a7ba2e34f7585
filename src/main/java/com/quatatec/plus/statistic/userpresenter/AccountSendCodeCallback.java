/*
 * Tells the AccountPresenter's view that the SMS code was sent, whether the reply carries data or
 * is empty. onNext forwards to onEmpty, so both paths share one check for an attached view.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.quatatec.plus.statistic.contract.AccountMvp;

/** The SMS code went out. */
class AccountSendCodeCallback extends BaseHttpObserver<Object> {
    final AccountPresenter presenter;

    AccountSendCodeCallback(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onNext(Object data) {
        onEmpty();
    }

    @Override
    protected void onEmpty() {
        AccountMvp.AccountView view = presenter.view;
        if (view != null) {
            view.onCodeSent();
        }
    }
}
