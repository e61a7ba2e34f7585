/*
 * Handles clicks on level-one comment rows by forwarding them to DynamicDetailPresenter. Row,
 * reply and delete clicks first store the comment's index in the adapter data as handler.position.
 * CommentRemovedObserver and SubCommentSendObserver later read that index to find the row. Reply
 * clicks open a bottom menu whose report and cancel buttons are handled by
 * CommentReportClickListener and CommentMenuCancelListener.
 */
package com.quatatec.plus.statistic.community;

import android.view.LayoutInflater;
import android.view.View;

import com.hhd.qmgame.R;
import com.cybetra.yami.common.base.BaseBottomDialog;
import com.cybetra.yami.ui.community.adapter.DynamicCommentAdapter.CommentChildClickListener;
import com.cybetra.yami.ui.community.bean.DynamicCommentResut;

class CommentItemListener implements CommentChildClickListener {
    final DynamicDetailPresenter handler;

    CommentItemListener(DynamicDetailPresenter handler) {
        this.handler = handler;
    }

    @Override
    public void onLikeClick(DynamicCommentResut.CommentsBean commentsBean, boolean isLike) {
        // A liked state maps to action 1 and an unliked state to action 2.
        this.handler.likeComment(commentsBean, isLike ? 1 : 2);
    }

    @Override
    public void onItemClick(DynamicCommentResut.CommentsBean commentsBean) {
        this.handler.position = this.handler.view.getCommentAdapter().getData().indexOf(commentsBean);
        this.handler.view.onCommentSelected(commentsBean);
    }

    @Override
    public void onReplyClick(DynamicCommentResut.CommentsBean commentsBean) {
        this.handler.position = this.handler.view.getCommentAdapter().getData().indexOf(commentsBean);
        // For a comment with id 7 and content "ok" this gives "7|ok|", which is later passed to
        // the report screen.
        String reportInfo = commentsBean.id + "|" + commentsBean.content + "|";
        BaseBottomDialog baseBottomDialog = new BaseBottomDialog(this.handler.context);
        View menuView = LayoutInflater.from(this.handler.context).inflate(R.layout.dialog_person_menu, null);
        menuView.findViewById(R.id.jubao_tv).setOnClickListener(new CommentReportClickListener(this, baseBottomDialog, commentsBean, reportInfo));
        menuView.findViewById(R.id.cancel_tv).setOnClickListener(new CommentMenuCancelListener(this, baseBottomDialog));
        baseBottomDialog.setContentView(menuView);
        baseBottomDialog.show();
    }
    @Override
    public void onAvatarClick(DynamicCommentResut.CommentsBean commentsBean) {
    }
    @Override
    public void onDeleteClick(DynamicCommentResut.CommentsBean commentsBean) {
        this.handler.position = this.handler.view.getCommentAdapter().getData().indexOf(commentsBean);
        // The position is stored before the request is sent, so CommentRemovedObserver removes the
        // right row when the result arrives.
        this.handler.deleteComment(commentsBean.getId());
    }

    @Override
    public void onReportClick(DynamicCommentResut.CommentsBean commentsBean) {
    }
}
