/*
 * Forwards a loaded comment list to the comment view after the base handler has run. Empty and
 * error replies reach only the base handlers, so the view is not called for them.
 */
package com.quatatec.plus.statistic.community;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.community.bean.UserDamicCommentBean;

class CommentListCallback extends BaseHttpObserver<UserDamicCommentBean> {
    final DynamicCommentPresenter presenter;

    CommentListCallback(DynamicCommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(UserDamicCommentBean outer) {
        super.onSuccess(outer);
        presenter.view.onCommentsLoaded(outer);
    }

    @Override
    protected void onEmpty(String msg) {
        super.onEmpty(msg);
    }

    @Override
    protected void onError(String msg, int code) {
        super.onError(msg, code);
    }
}
