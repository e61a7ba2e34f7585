/*
 * Shows the banner list above the conversation list: success passes the list, and both an empty
 * reply and an error pass null, which the view takes as no banner.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.BannerBean;

import java.util.List;

/**
 * The banners above the conversation list; none hides the banner.
 */
class MessageBannerCallback extends BaseHttpObserver<List<BannerBean>> {
    final ConversationListPresenter presenter;

    MessageBannerCallback(ConversationListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(List<BannerBean> banners) {
        presenter.view.showBanners(banners);
    }

    @Override
    protected void onEmpty() {
        // An empty reply and an error both pass null, so the view hides the banner rather than
        // keeping stale items.
        presenter.view.showBanners(null);
    }

    @Override
    protected void onError(String msg, int code) {
        presenter.view.showBanners(null);
    }
}
