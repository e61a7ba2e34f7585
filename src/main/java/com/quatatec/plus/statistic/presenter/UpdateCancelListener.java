/*
 * When the update started by handleVersion is cancelled, resumes the start-up chain through
 * continueFlow.
 */
package com.quatatec.plus.statistic.presenter;

import com.quatatec.plus.statistic.listener.CancelListener;

class UpdateCancelListener implements CancelListener {
    final HomePresenter2 presenter;

    UpdateCancelListener(HomePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCancel() {
        presenter.continueFlow();
    }
}
