/*
 * Adapts one view to two callers: default methods turn the thread results of
 * CommentDetailContract.CommentView and the row callbacks of
 * UserDynamicCommentLevelAdapter.CommentItemListener into the screen's own methods. Each default
 * passes its arguments on unchanged and does nothing else. A screen that overrides one of these
 * defaults cuts that route, and the matching screen method no longer hears the event.
 */
package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.ui.community.adapter.UserDynamicCommentLevelAdapter;
import com.cybetra.yami.ui.community.bean.UserDamicCommentBean;
import com.cybetra.yami.ui.community.bean.UserDamicCommentLevelBean;
import com.garrolia.pick.im.emoji.EmojiEntry;

/**
 * The comment thread screen (CommentDetailsNewActivity). The thread presenter's results and the
 * row actions of UserDynamicCommentLevelAdapter reach it under its own method names.
 */
public interface DynamicCommentContract {

    interface CommentView extends CommentDetailContract.CommentView, UserDynamicCommentLevelAdapter.CommentItemListener {

        void showComments(UserDamicCommentBean bean);

        void onCommentAdded(UserDamicCommentBean bean);

        void updateGoodState(String gid, int commentType, int isGood);

        void onEmojiBackspace();

        void insertEmoji(EmojiEntry emoji);

        void onCommentFailed();

        void onDeleteSuccess(String id);

        void onCommentClick(int postion);

        void onReplyClick(int postion);

        void onLikeClick(int postion);

        void onDislikeClick(int postion);

        void onDeleteClick(int position);

        void onDeleteCommentClick(int position);

        void onReportClick(int postion);

        void onSelectComment(int position);

        void onPluginEvent(String method, int position);

        @Override
        default void onCommentsLoaded(UserDamicCommentBean comment) {
            showComments(comment);
        }

        @Override
        default void onCommentLevelLoaded(UserDamicCommentLevelBean bean) {
            // The reply bean is handed to onCommentAdded, whose parameter is UserDamicCommentBean,
            // so this only compiles while UserDamicCommentLevelBean is a subtype of it.
            onCommentAdded(bean);
        }

        @Override
        default void onCommentLevelEmpty() {
            // An empty reply result is treated like a failed send.
            onCommentFailed();
        }

        @Override
        default void onLikeResult(String id, int type, int action) {
            // The like action value becomes the row's new isGood state.
            updateGoodState(id, type, action);
        }

        @Override
        default void onDetailCommentDeleted(String commentId) {
            // A deleted reply and a deleted comment both end in onCommentDeleted, so the id is the
            // only thing that tells them apart.
            onCommentDeleted(commentId);
        }

        @Override
        default void onLikeDelayed(int position) {
            // The adapter's delayed like becomes a like click at the same row position.
            onLikeClick(position);
        }

        @Override
        default void onCancelLike(int position) {
            // A cancelled like becomes a dislike click at the same position.
            onDislikeClick(position);
        }

        /** A tap on the level-one comment answers it. */
        @Override
        default void onSetTop(int position) {
            onCommentClick(position);
        }

        /** A tap on a reply answers that reply. */
        @Override
        default void onCancelTop(int position) {
            onReplyClick(position);
        }

        @Override
        default void onDeleteComment(int position) {
            // The delete names cross over: onDeleteComment goes to onDeleteCommentClick, while
            // onDeleteTopComment goes to onDeleteClick. Keep this pairing when renaming.
            onDeleteCommentClick(position);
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
