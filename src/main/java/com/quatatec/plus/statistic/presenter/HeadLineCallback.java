/*
 * Overrides onNext, so each headline reply reaches presenter.view.showHeadLine directly; error
 * handling stays with BaseHttpObserver.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.live.im.messagebean.MessageHeadLineBean;

class HeadLineCallback extends BaseHttpObserver<MessageHeadLineBean> {
    final CustomerServicePresenter presenter;

    HeadLineCallback(CustomerServicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(MessageHeadLineBean messageHeadLineBean) {
        presenter.view.showHeadLine(messageHeadLineBean);
    }
}
