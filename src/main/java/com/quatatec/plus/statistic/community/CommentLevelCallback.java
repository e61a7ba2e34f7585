/*
 * Passes a comment-level reply to the comment view: a loaded bean goes to onCommentLevelLoaded and
 * an empty reply goes to onCommentLevelEmpty. Both overrides call the base handler first, so its
 * default handling runs before the view is told.
 */
package com.quatatec.plus.statistic.community;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.community.bean.UserDamicCommentLevelBean;

class CommentLevelCallback extends BaseHttpObserver<UserDamicCommentLevelBean> {
    final DynamicCommentPresenter presenter;

    CommentLevelCallback(DynamicCommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(UserDamicCommentLevelBean outer) {
        super.onSuccess(outer);
        presenter.view.onCommentLevelLoaded(outer);
    }

    @Override
    protected void onEmpty(String msg) {
        super.onEmpty(msg);
        presenter.view.onCommentLevelEmpty();
    }
}
