/*
 * Sends the outcome of a personal gift request to the view: the list when data arrives, the
 * message on failure, and an empty state when nothing comes back. Each handler calls super before
 * it updates the view.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.PersonalGiftBean;

import java.util.List;

class PersonalGiftCallback extends BaseHttpObserver<List<PersonalGiftBean>> {
    final GiftPresenter presenter;

    PersonalGiftCallback(GiftPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<PersonalGiftBean> personalGiftBeans) {
        super.onNext(personalGiftBeans);
        presenter.view.showGifts(personalGiftBeans);
    }

    @Override
    protected void onFailure(String msg, int code) {
        super.onFailure(msg, code);
        // The second showError argument is always an empty string.
        presenter.view.showError(msg, "");
    }

    @Override
    protected void onEmpty() {
        super.onEmpty();
        presenter.view.showEmptyGifts();
    }
}
