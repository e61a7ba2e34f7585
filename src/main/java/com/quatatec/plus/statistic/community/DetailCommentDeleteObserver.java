/*
 * Receives the result of deleting a reply requested by
 * DynamicCommentPresenter.deleteCommentDetail, which passes the reply's cmtDetailId as commentId.
 * A server message is reported as a failed delete; a result reaches onDetailCommentDeleted with
 * that id.
 */
package com.quatatec.plus.statistic.community;

import com.cybetra.yami.common.http.BaseHttpObserver;

class DetailCommentDeleteObserver extends BaseHttpObserver<String> {
    final DynamicCommentPresenter presenter;
final String commentId;
    DetailCommentDeleteObserver(DynamicCommentPresenter presenter, String commentId) {
        super();
        this.presenter = presenter;
        this.commentId = commentId;
    }

    @Override
    protected void onMessage(String message) {
        super.onMessage(message);
        this.presenter.view.onDeleteFailed();
    }

    @Override
    public void onNext(String result) {
        super.onNext(result);
        this.presenter.view.onDetailCommentDeleted(this.commentId);
    }
}
