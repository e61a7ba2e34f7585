package com.quatatec.plus.statistic.presenter;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * The home dialog's close button: drops the shown entry (the head of the queue), closes the
 * dialog and, when more are queued, shows the next one with the same token (DialogTask).
 */
class DismissDialogClickListener implements View.OnClickListener {
    final HomePresenter2 presenter;
    final String token;

    DismissDialogClickListener(HomePresenter2 presenter, String token) {
        this.presenter = presenter;
        this.token = token;
    }

    @Override
    public void onClick(View view) {
        presenter.homeDialog.dismiss();
        if (presenter.dialogQueue != null && presenter.dialogQueue.size() > 0) {
            presenter.dialogQueue.remove(0);
            if (presenter.dialogQueue.size() > 0) {
                new Handler(Looper.getMainLooper()).post(new DialogTask(this));
            }
        }
    }
}
