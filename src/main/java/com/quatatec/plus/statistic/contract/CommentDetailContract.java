/*
 * Declares the two halves of a comment-thread screen: CommentView receives results, and
 * CommentContract issues the requests (delete a reply or a whole comment, send a reply, page the
 * replies, like). The requests return nothing, so their outcomes reach the screen only through the
 * CommentView callbacks.
 */
package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.community.bean.UserDamicCommentBean;
import com.cybetra.yami.ui.community.bean.UserDamicCommentLevelBean;

/**
 * A comment thread (a level-one comment and its replies), as DynamicCommentPresenter reports it.
 */
public interface CommentDetailContract {

    interface CommentView extends BaseView {

        void onCommentsLoaded(UserDamicCommentBean comment);

        /**
         * The reply just sent, as the server stored it.
         */
        void onCommentLevelLoaded(UserDamicCommentLevelBean bean);

        void onCommentLevelEmpty();

        void onLikeResult(String id, int type, int action);

        void onCommentDeleted(String commentId);

        void onDetailCommentDeleted(String commentId);

        /**
         * No id comes with a failed delete, so the view cannot tell which of the two delete
         * requests failed.
         */
        void onDeleteFailed();
    }

    interface CommentContract {

        void deleteCommentDetail(String cmtDetailId, String commentId, String uid);

        void deleteComment(String commentId, String extraId, String dyId);

        void sendReply(String commentId, String uid, String commentBody, String type, String dyId, String recalledUid);

        void loadSubComments(String commentId, String uid, int pageIndex, int pageSize, long loadTime);

        void likeComment(String id, String uid, int type, int action, String recalledUid);
    }
}
