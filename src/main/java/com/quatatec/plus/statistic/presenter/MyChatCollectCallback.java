/*
 * Hands the chat-collect page reply to the MyChatCollectPresenter view through showChatCollects;
 * the start, finish and failure hooks have empty bodies, so a failure produces no view call here.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.user.bean.MyChatCollectBaseBean;

class MyChatCollectCallback extends BaseHttpObserver<MyChatCollectBaseBean> {
    final MyChatCollectPresenter owner;
    MyChatCollectCallback(MyChatCollectPresenter owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected void onStart() {

    }


    @Override
    public void onFinish() {

    }

    @Override
    protected void onSuccess(MyChatCollectBaseBean response) {
        owner.view.showChatCollects(response);
    }

    @Override
    protected void onFailure(String s) {

    }
}
