/*
 * Handles the reply to an add-comment request: on success the returned comment is put at the top
 * of the detail view's adapter list and the list is redrawn, then the optional listener gets a
 * result code. An empty reply reports the same code 1 as success, and an error reports 2.
 */
package com.quatatec.plus.statistic.community;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.community.bean.DynamicCommentResut;
import com.cybetra.yami.ui.user.utils.CommonCallbacks;

class AddCommentCallback extends BaseHttpObserver<DynamicCommentResut.CommentsBean> {
    final DynamicDetailPresenter presenter;
    final CommonCallbacks.ResultCallback listener;

    AddCommentCallback(DynamicDetailPresenter presenter, CommonCallbacks.ResultCallback listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    protected void onRequestStart() {
    }

    @Override
    public void onRequestEnd() {
    }

    @Override
    protected void onEmpty(String msg) {
        if (listener != null) {
            listener.onResult(1);
        }
    }

    @Override
    protected void onError(String msg, int code) {
        if (listener != null) {
            listener.onResult(2);
        }
    }

    @Override
    protected void onSuccess(DynamicCommentResut.CommentsBean comment) {
        // The creation time is set from the client clock when the reply arrives, so the new row
        // always shows a time and any value in the reply is overwritten.
        comment.createTime = System.currentTimeMillis();
        // Index 0 puts the newest comment first, and notifyDataSetChanged then redraws the whole
        // list.
        presenter.view.getAdapter().getData().add(0, comment);
        presenter.view.getAdapter().notifyDataSetChanged();
        if (listener != null) {
            listener.onResult(1);
        }
    }
}
