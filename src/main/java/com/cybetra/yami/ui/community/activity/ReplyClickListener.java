/*
 * Opens the reply input on the detail screen with no target comment; the null is cast to
 * CommentsBean so that overload of showReplyInput is chosen.
 */
package com.cybetra.yami.ui.community.activity;

import android.view.View;

import com.cybetra.yami.ui.community.bean.DynamicCommentResut;
import com.cybetra.yami.ui.user.utils.DebouncedClickListener;

class ReplyClickListener extends DebouncedClickListener {
    final DynamicDetailsFromVideoActivity activity;

    ReplyClickListener(DynamicDetailsFromVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onDebouncedClick(View v) {
        activity.showReplyInput((DynamicCommentResut.CommentsBean) null);
    }
}
