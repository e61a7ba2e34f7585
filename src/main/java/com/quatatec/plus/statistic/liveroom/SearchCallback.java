/*
 * Observer of a room member search that passes the users found, or an empty bean for an empty
 * reply, to owner.listener.
 */
package com.quatatec.plus.statistic.liveroom;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.SearchUserListBean;
import com.quatatec.plus.statistic.toast.ToastHelper;

/** Hands the room members found to the room's view; a failure is toasted. */
class SearchCallback extends BaseHttpObserver<SearchUserListBean> {
    final LiveRoomBase owner;

    SearchCallback(LiveRoomBase owner) {
        this.owner = owner;
    }

    @Override
    protected void onSuccess(SearchUserListBean result) {
        owner.listener.onSearchResult(result);
    }

    @Override
    protected void onEmpty() {
        // A fresh empty bean is passed, so the listener never receives null for an empty search.
        owner.listener.onSearchResult(new SearchUserListBean());
    }

    @Override
    protected void onError(String errorMsg) {
        // Only the failure message is shown; the listener is not called on error.
        ToastHelper.show(errorMsg);
    }
}
