/*
 * Shows one page of comments returned for a dynamic; the page index is kept as a string and parsed
 * only when the reply arrives. Message, failure, start and end callbacks are overridden with empty
 * bodies.
 */
package com.quatatec.plus.statistic.community;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.community.bean.DynamicCommentResut;

class CommentListObserver extends BaseHttpObserver<DynamicCommentResut> {
    final DynamicDetailPresenter handler;

    final String pageIndex;

    CommentListObserver(DynamicDetailPresenter handler, String pageIndex) {
        super();
        this.handler = handler;
        this.pageIndex = pageIndex;
    }

    @Override
    protected void onSuccess(DynamicCommentResut data) {
        // A null result or a null comment list shows nothing; pageIndex "0" passes true and "3"
        // passes false.
        if(data != null && data.comments != null) {
            // page index 0 marks the first page
            this.handler.view.showComments(data.comments, data.commentNum, Integer.parseInt(this.pageIndex) == 0);
        }

    }

    @Override
    protected void onMessage(String msg) {
    }

    @Override
    protected void onFailure(String msg, int code) {
    }

    @Override
    protected void onRequestStart() {
    }

    @Override
    public void onRequestEnd() {
    }
}
