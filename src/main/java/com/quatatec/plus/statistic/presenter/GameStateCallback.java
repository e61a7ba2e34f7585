/*
 * Shows a non-null game state on the HomePresenter2 view; a null reply or a failure calls
 * owner.onTipsReceived("1", "1") instead. The start hook is emptied.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.GameStateBean;

class GameStateCallback extends BaseHttpObserver<GameStateBean> {
    final HomePresenter2 owner;
    GameStateCallback(HomePresenter2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected void onStart() {

    }

    
    @Override
    protected void onSuccess(GameStateBean response) {
        if (null != response) {
            owner.view.showGameState(response);
        } else {
            owner.onTipsReceived("1", "1");
        }
    }

    @Override
    protected void onFailure(String s) {
        owner.onTipsReceived("1", "1");
    }
}
