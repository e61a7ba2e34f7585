/*
 * Receives the home dialog list for HomePresenter2. A non-empty list is stored as the presenter's
 * dialogQueue, and its first entry is shown with this callback's tag. A null or empty list, or an
 * error, makes the presenter load the sign state instead.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.HomeDialogBean;

import java.util.List;

class HomeDialogCallback extends BaseHttpObserver<List<HomeDialogBean>> {
    final HomePresenter2 owner;
    final  String tag;
    HomeDialogCallback(HomePresenter2 owner, String tag) {
        super();
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    protected void onStart() {

    }

    @Override
    protected void onSuccess(List<HomeDialogBean> response) {
        if (null != response && response.size() > 0) {
            owner.dialogQueue = response;
            owner.showHomeDialog(owner.dialogQueue.get(0), tag);
        } else {
            owner.loadSignState();
        }
    }

    /**
     * Empty body, so unlike onError a failure does not fall back to loadSignState.
     */
    @Override
    protected void onFailure(String s) {

    }

    @Override
    protected void onError(String code, int errorCode) {
        owner.loadSignState();
    }

    @Override
    public void onFinish() {

    }
}
