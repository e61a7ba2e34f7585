/*
 * Lets the second-level comment screen answer two interfaces under its own method names.
 * CommentView extends CommentDetailContract.CommentView and the adapter's CommentItemListener, and
 * its default methods forward each inherited callback to a method declared here. The screen
 * therefore implements the methods declared here, plus any inherited ones without a default. The
 * mapping doesn't follow the names: for example, onCancelLike goes to onReplyClick.
 */
package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.ui.community.adapter.UserDynamicCommentLevelAdapter;
import com.cybetra.yami.ui.community.bean.UserDamicCommentBean;
import com.cybetra.yami.ui.community.bean.UserDamicCommentLevelBean;

/**
 * The second-level comment screen (CommentDetailsLevel2Activity). The thread presenter's results
 * and the row actions of UserDynamicCommentLevelAdapter reach it under its own method names.
 */
public interface CommentContract {

    interface CommentView extends CommentDetailContract.CommentView, UserDynamicCommentLevelAdapter.CommentItemListener {

        void onPraiseClick(int position);

        void onDeleteClick(int position);

        void onReplyClick(int position);

        void onSubReplyClick(int position);

        void onSubCommentClick(int position);

        void onSubDeleteClick(int position);

        void onItemSelect(int position);

        void onReportClick(int position);

        void onCommentAdded(UserDamicCommentBean bean);

        void onCommentLikeChanged(String commentId, int commentPosition, int action);

        void onDeleteSuccess(String message);

        void onCommentFailed();

        @Override
        default void onCommentLevelLoaded(UserDamicCommentLevelBean bean) {
            // This compiles only because a UserDamicCommentLevelBean is accepted where a
            // UserDamicCommentBean is expected.
            onCommentAdded(bean);
        }

        @Override
        default void onCommentLevelEmpty() {
            // An empty result reaches the screen as a failure.
            onCommentFailed();
        }

        @Override
        default void onLikeResult(String id, int type, int action) {
            // The second argument, type, arrives in the parameter named commentPosition.
            onCommentLikeChanged(id, type, action);
        }

        @Override
        default void onDetailCommentDeleted(String commentId) {
            // Forwards to onCommentDeleted, which is declared in an inherited interface rather
            // than here.
            onCommentDeleted(commentId);
        }

        @Override
        default void onItemClick(int position) {
            onItemSelect(position);
        }

        @Override
        default void onLikeDelayed(int position) {
            onPraiseClick(position);
        }

        /** onReplyClick is the screen's unlike. */
        @Override
        default void onCancelLike(int position) {
            onReplyClick(position);
        }

        @Override
        default void onSetTop(int position) {
            // Setting a comment on top arrives as onSubCommentClick, and canceling top arrives as
            // onSubReplyClick; changing either mapping changes which screen action runs.
            onSubCommentClick(position);
        }

        @Override
        default void onCancelTop(int position) {
            onSubReplyClick(position);
        }

        @Override
        default void onDeleteComment(int position) {
            // A plain delete goes to onSubDeleteClick, while deleting the top comment goes to
            // onDeleteClick.
            onSubDeleteClick(position);
        }

        @Override
        default void onDeleteTopComment(int position) {
            onDeleteClick(position);
        }

        @Override
        default void onReportComment(int position) {
            onReportClick(position);
        }
    }
}
