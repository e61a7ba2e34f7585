/*
 * Passes the topic reply to MatchConversationPresenter's view together with the type of the
 * request, so the view can pick what to do with it.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.MatchingTopicBean;

/**
 * Topics to read aloud for the matched call.
 */
class MatchTopicCallback extends BaseHttpObserver<MatchingTopicBean> {
    final MatchConversationPresenter presenter;
    /**
     * The type sent by requestTopic, kept here so it can be handed back with the reply.
     */
    final int type;

    MatchTopicCallback(MatchConversationPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    protected void onSuccess(MatchingTopicBean bean) {
        presenter.view.updateTopic(type, bean);
    }
}
