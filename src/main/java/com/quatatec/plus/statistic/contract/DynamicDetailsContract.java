package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.community.adapter.CommentListAdapter;
import com.cybetra.yami.ui.community.bean.DynamicComment;
import com.cybetra.yami.ui.community.bean.DynamicDetailResut;
import com.garrolia.pick.im.emoji.EmojiEntry;

/**
 * The dynamic detail screen (DynamicDetailsNewActivity) as CommentPresenter reports to it.
 */
public interface DynamicDetailsContract {

    interface View extends BaseView {

        void setRoomId(String roomId);

        CommentListAdapter getCommentAdapter();

        void showDynamicDetail(DynamicDetailResut resutBean);

        void showComments(DynamicComment resutBean);

        void onCommentDeleted();

        void onDeleteResult(String id, int position);

        void onEmojiDelete();

        void onEmojiClick(EmojiEntry emoji);

        void onHeightChange(int height);

        default CommentListAdapter getAdapter() {
            return getCommentAdapter();
        }

        /** A removed comment row, see RemoveItemCallback. */
        default void onCommentRemoved() {
            onCommentDeleted();
        }

        /** The string result of a request, here the author's live room id. */
        default void onResult(String result) {
            setRoomId(result);
        }
    }
}
