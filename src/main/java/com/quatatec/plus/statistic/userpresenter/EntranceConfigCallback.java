package com.quatatec.plus.statistic.userpresenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.user.bean.SignInSwitch;

/** The sign-in entry of the task centre: whether it shows and whether today is signed. */
class EntranceConfigCallback extends BaseHttpObserver<SignInSwitch> {
    final TaskPresenter presenter;

    EntranceConfigCallback(TaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(SignInSwitch signInSwitch) {
        if (presenter.view != null) {
            presenter.view.updateSignState(signInSwitch);
        }
    }
}
