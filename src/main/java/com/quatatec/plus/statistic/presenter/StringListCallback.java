/*
 * Passes a successful string list to the MatchingPresenter view as matching tags after the base
 * observer's success handling; errors only defer to the base observer.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;

import java.util.List;

class StringListCallback extends BaseHttpObserver<List<String>> {
    final MatchingPresenter owner;
    StringListCallback(MatchingPresenter owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected void onSuccess(List<String> response) {
        super.onSuccess(response);
        owner.view.showMatchingTags(response);
    }

    @Override
    protected void onError(String code, int errorCode) {
        super.onError(code, errorCode);
    }
}
