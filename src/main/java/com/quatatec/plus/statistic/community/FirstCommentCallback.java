package com.quatatec.plus.statistic.community;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.community.bean.DynamicCommentResut;

/**
 * A comment on the dynamic was stored: the comment list is shown again from its first page.
 */
class FirstCommentCallback extends BaseHttpObserver<DynamicCommentResut.CommentsBean> {
    final CommentPresenter presenter;
    final String dyId;
    final String commentBody;

    FirstCommentCallback(CommentPresenter presenter, String dyId, String commentBody) {
        this.presenter = presenter;
        this.dyId = dyId;
        this.commentBody = commentBody;
    }

    @Override
    protected void onSuccess(DynamicCommentResut.CommentsBean comment) {
        presenter.publishComment("0", dyId, commentBody, "");
    }

    @Override
    protected void onEmpty(String msg) {
        presenter.publishComment("0", dyId, commentBody, "");
    }
}
