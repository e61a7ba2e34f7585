/*
 * Click handler for a comment's content area that toggles pinning through the adapter's item
 * listener. Tag 0 calls onSetTop and any other tag calls onCancelTop, always with the position
 * captured when the row was bound. It does nothing until a listener is set.
 */
package com.cybetra.yami.ui.community.adapter;

import android.view.View;

import com.cybetra.yami.ui.community.bean.UserDamicCommentBean;

class ToggleClickListener implements View.OnClickListener {
    final UserDynamicCommentLevelAdapter adapter;
    final UserDamicCommentBean comment;
    final int position;

    ToggleClickListener(UserDynamicCommentLevelAdapter adapter, UserDamicCommentBean comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemListener == null) {
            return;
        }

        if (comment.tag == 0) {
            adapter.itemListener.onSetTop(position);
        } else {
            adapter.itemListener.onCancelTop(position);
        }
    }
}
