/*
 * Fills the recommended-user strip above the conversation list: success passes the users, and both
 * an empty reply and an error pass null, which hides the strip.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.user.bean.AttentionAndFansBean;

import java.util.List;

/**
 * The recommended users shown in the strip above the conversation list; none hides the strip.
 */
class RecommendAttentionCallback extends BaseHttpObserver<List<AttentionAndFansBean>> {
    final ConversationListPresenter presenter;

    RecommendAttentionCallback(ConversationListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(List<AttentionAndFansBean> users) {
        presenter.view.showAttentionList(users);
    }

    @Override
    protected void onEmpty() {
        // Both an empty reply and an error pass null, so the strip is hidden instead of showing
        // old users.
        presenter.view.showAttentionList(null);
    }

    @Override
    protected void onError(String msg, int code) {
        presenter.view.showAttentionList(null);
    }
}
