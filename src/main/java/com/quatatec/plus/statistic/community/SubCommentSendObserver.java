/*
 * Updates the comment row at handler.position after a reply is sent for DynamicDetailPresenter. It
 * reports the outcome through an optional result callback: 1 after success or a server message, 2
 * after a failure.
 */
package com.quatatec.plus.statistic.community;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.community.bean.DynamicCommentResut;
import com.cybetra.yami.ui.community.bean.SubCommentBean;
import com.cybetra.yami.ui.user.utils.UserUtils;

import java.util.List;

class SubCommentSendObserver extends BaseHttpObserver<SubCommentBean> {
    final DynamicDetailPresenter handler;

    final UserUtils.ResultCallback callback;

    SubCommentSendObserver(DynamicDetailPresenter handler, UserUtils.ResultCallback callback) {
        super();
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(SubCommentBean data) {
        // handler.position must already point at the replied comment, as set by
        // CommentItemListener.onItemClick or onReplyClick.
        DynamicCommentResut.CommentsBean item = this.handler.view.getCommentAdapter().getData().get(this.handler.position);
        List<SubCommentBean> subBeanResultList = item.getSubComments();
        // The count rises even when the reply list or the returned bean is null; for example, 4
        // becomes 5. A non-null reply is inserted at index 0, so it shows first.
        item.setSubCommentNum(item.subCommentNum + 1);
        if(subBeanResultList != null && data != null) {
            subBeanResultList.add(0, data);
        }

        this.handler.view.getCommentAdapter().notifyItemChanged(this.handler.position);
        if(this.callback != null) {
            this.callback.onResult(1);
        }

    }

    @Override
    protected void onMessage(String msg) {
        if(this.callback != null) {
            this.callback.onResult(1);
        }

    }

    @Override
    protected void onFailure(String msg, int code) {
        if(this.callback != null) {
            this.callback.onResult(2);
        }

    }

    @Override
    protected void onRequestStart() {
    }

    @Override
    public void onRequestEnd() {
    }
}
