/*
 * Hands the live-collect page reply to the MyLiveCollectPresenter view through showLiveCollects;
 * the start, finish and failure hooks have empty bodies, so a failure produces no view call here.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.user.bean.MyLiveCollectBaseBean;

class MyLiveCollectCallback extends BaseHttpObserver<MyLiveCollectBaseBean> {
    final MyLiveCollectPresenter owner;
    MyLiveCollectCallback(MyLiveCollectPresenter owner) {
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
    protected void onSuccess(MyLiveCollectBaseBean response) {
        owner.view.showLiveCollects(response);
    }

    @Override
    protected void onFailure(String s) {

    }
}
