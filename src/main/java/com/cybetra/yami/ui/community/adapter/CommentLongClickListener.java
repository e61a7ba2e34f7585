/*
 * Long-press handler for a comment row. It opens a CommentMenuDialog anchored to the pressed view,
 * and shows the own-comment menu when the signed-in customer id equals the comment author's id. It
 * then routes menu choices to a LongClickMenuListener, which reads this object's adapter, position
 * and comment. Returning true consumes the long press, so no click follows it.
 */
package com.cybetra.yami.ui.community.adapter;

import android.view.View;

import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.community.bean.UserDamicCommentBean;
import com.cybetra.yami.ui.community.widget.CommentMenuDialog;

class CommentLongClickListener implements View.OnLongClickListener {
    final UserDynamicCommentLevelAdapter adapter;
    final String userId;
    final int position;
    final UserDamicCommentBean comment;

    CommentLongClickListener(UserDynamicCommentLevelAdapter adapter, String userId, int position, UserDamicCommentBean comment) {
        this.adapter = adapter;
        this.userId = userId;
        this.position = position;
        this.comment = comment;
    }

    @Override
    public boolean onLongClick(View v) {
        CommentMenuDialog menu = new CommentMenuDialog(adapter.context);
        // 1: 自己的评论, 2: 他人的评论
        if (UserSessionManager.getCustomerId().equals(userId)) {
            menu.setMenuType(1);
        } else {
            menu.setMenuType(2);
        }
        menu.showAtView(v);
        menu.setMenuClickListener(new LongClickMenuListener(this));
        return true;
    }
}
