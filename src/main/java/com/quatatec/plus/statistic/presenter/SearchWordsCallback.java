/*
 * Overrides onNext rather than onSuccess: after the base onNext runs, a non-null default-words
 * reply goes to showSearchWords, and a null one makes no view call. Errors defer to the base
 * observer.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.SearchWordsBean;

class SearchWordsCallback extends BaseHttpObserver<SearchWordsBean> {
    final SearchPresenter owner;
    SearchWordsCallback(SearchPresenter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onNext(SearchWordsBean response) {
        super.onNext(response);
        if (null != response) {
            owner.view.showSearchWords(response);
        }
    }


    @Override
    protected void onError(String code, int errorCode) {
        super.onError(code, errorCode);
    }
}
