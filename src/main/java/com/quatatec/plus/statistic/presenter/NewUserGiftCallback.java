package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.NewUserGiftPackageBean;

/**
 * The new user's gift pack: the view shows its dialog (when popState is set).
 */
class NewUserGiftCallback extends BaseHttpObserver<NewUserGiftPackageBean> {
    final HomePresenter2 owner;

    NewUserGiftCallback(HomePresenter2 owner) {
        this.owner = owner;
    }

    @Override
    protected void onSuccess(NewUserGiftPackageBean response) {
        owner.view.showNewUserGift(response);
    }
}
