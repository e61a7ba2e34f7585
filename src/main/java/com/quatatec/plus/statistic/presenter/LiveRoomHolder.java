package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.SignInEntity;
import com.cybetra.yami.ui.home.bean.SignInSuccessEntity;

/**
 * Reply of the daily sign-in: the view shows the result dialog, whose dismissal moves on to the
 * juvenile tip (SignInDialogListener); a failed sign-in moves on at once.
 */
class LiveRoomHolder extends BaseHttpObserver<SignInSuccessEntity> {
    final HomePresenter2 owner;
    final SignInEntity entity;

    LiveRoomHolder(HomePresenter2 owner, SignInEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    protected void onSuccess(SignInSuccessEntity response) {
        owner.view.showSignInSuccess(response, entity, new SignInDialogListener(this));
    }

    @Override
    protected void onFailure(String msg) {
        owner.showJuvenileTip();
    }
}
