/*
 * Routes a loaded home list by type: type 0 goes on to a floor banner request in HomePresenter3,
 * and any other type is shown at once. The flag string becomes a boolean that is true only for
 * "1"; null and every other value give false.
 */
package com.quatatec.plus.statistic.presenter;

import android.text.TextUtils;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.HomeListBean;

class HomeListLoadCallback extends BaseHttpObserver<HomeListBean> {
    final HomePresenter3 presenter;
    final int type;
    final boolean isLoadMore;
    final String flag;

    HomeListLoadCallback(HomePresenter3 presenter, int type, boolean isLoadMore, String flag) {
        this.presenter = presenter;
        this.type = type;
        this.isLoadMore = isLoadMore;
        this.flag = flag;
    }

    @Override
    protected void onSuccess(HomeListBean homeList) {
        if (type == 0){
            // For type 0 the list is handed to loadFloorBanner instead of the view, along with
            // both booleans.
            presenter.loadFloorBanner(isLoadMore,TextUtils.equals("1", flag), homeList);
        }else {
            presenter.view.showHomeList(isLoadMore,TextUtils.equals("1", flag),homeList,null);
        }
    }

    @Override
    protected void onFailure(String msg, int code) {
        // Failure shows null for both lists, with the same flags as success.
        presenter.view.showHomeList(isLoadMore,TextUtils.equals("1", flag),null,null);
    }

    @Override
    public void onFinish() {

    }

    @Override
    protected void onEmpty() {

    }

    @Override
    protected void onErrorMessage(String msg) {

    }

}
