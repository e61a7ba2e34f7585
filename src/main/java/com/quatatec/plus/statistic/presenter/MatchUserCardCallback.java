/*
 * Forwards the user card fetched by loadTargetUser to MatchConversationPresenter's view; replies
 * other than success go to BaseHttpObserver's own handlers.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.UserCardBean;

/**
 * The other party's card, shown when their portrait is tapped.
 */
class MatchUserCardCallback extends BaseHttpObserver<UserCardBean> {
    /**
     * Gives access to the presenter's view when the reply arrives.
     */
    final MatchConversationPresenter presenter;

    MatchUserCardCallback(MatchConversationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(UserCardBean bean) {
        presenter.view.showUserCard(bean);
    }
}
