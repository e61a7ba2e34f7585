/*
 * Receives the result of the like request sent by DynamicCommentPresenter.likeComment and, on
 * success, tells the presenter's view which item and action succeeded, while messages and failures
 * go only to the base observer.
 */
package com.quatatec.plus.statistic.community;

import com.cybetra.yami.common.http.BaseHttpObserver;

class CommentActionObserver extends BaseHttpObserver {
    final DynamicCommentPresenter presenter;
final String id;
final int type;
final int action;
    CommentActionObserver(DynamicCommentPresenter presenter, String id, int type, int action) {
        super();
        this.presenter = presenter;
        this.id = id;
        this.type = type;
        this.action = action;
    }

    @Override
    protected void onSuccess(Object data) {
        handleResult((String) data);
    }

    /**
     * Base success handling runs first; then the stored id, type and action let the view update
     * the item that was liked or unliked.
     */
    protected void handleResult(String data) {
        super.onSuccess((Object)data);
        this.presenter.view.onLikeResult(this.id, this.type, this.action);
    }

    @Override
    protected void onMessage(String msg) {
        super.onMessage(msg);
    }

    @Override
    protected void onFailure(String msg, int code) {
        super.onFailure(msg, code);
    }

}
