/*
 * Decides whether HomePresenter2 shows the sign-in view. A reply whose isPop equals 1 goes to
 * showSignIn, while a null reply, any other isPop value or a failure calls owner.showJuvenileTip
 * instead. The start and finish hooks are empty.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.SignInEntity;

class SignInCallback extends BaseHttpObserver<SignInEntity> {
    final HomePresenter2 owner;
    SignInCallback(HomePresenter2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected void onStart() {

    }

    
    @Override
    protected void onSuccess(SignInEntity response) {
        if (null == response) {
            owner.showJuvenileTip();
            return;
        }
        if (1 == response.getIsPop()) {
            owner.view.showSignIn(response);
        } else {
            owner.showJuvenileTip();
        }
    }

    @Override
    protected void onFailure(String s) {
        owner.showJuvenileTip();
    }

    @Override
    public void onFinish() {

    }
}
