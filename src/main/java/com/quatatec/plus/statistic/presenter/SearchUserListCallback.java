/*
 * Shows a user-search reply on the SearchPresenter view after the base observer's success
 * handling; an error is toasted with ToastUtils, and a failure only defers to the base observer.
 */
package com.quatatec.plus.statistic.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.SearchUserListBean;

class SearchUserListCallback extends BaseHttpObserver<SearchUserListBean> {
    final SearchPresenter owner;
    SearchUserListCallback(SearchPresenter owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected void onSuccess(SearchUserListBean response) {
        super.onSuccess(response);
        // Unlike the recommendation reply, no hideLoading call is made here.
        owner.view.showSearchUsers(response);
    }

    @Override
    protected void onFailure(String e) {
        super.onFailure(e);
    }

    @Override
    protected void onError(String code, int errorCode) {
        // Base error handling runs before ToastUtils.showShort receives the code.
        super.onError(code, errorCode);
        ToastUtils.showShort(code);
    }
}
