/*
 * Receives the result of deleting a level-one comment requested by
 * DynamicCommentPresenter.deleteComment. A server message is reported to the view as a failed
 * delete; a result passes the stored comment id to onCommentDeleted after base handling.
 */
package com.quatatec.plus.statistic.community;

import com.cybetra.yami.common.http.BaseHttpObserver;

class CommentRemoveObserver extends BaseHttpObserver<String> {
    final DynamicCommentPresenter presenter;
final String commentId;
    CommentRemoveObserver(DynamicCommentPresenter presenter, String commentId) {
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
        this.presenter.view.onCommentDeleted(this.commentId);
    }
}
