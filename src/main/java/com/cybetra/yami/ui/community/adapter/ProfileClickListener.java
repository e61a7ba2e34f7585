/*
 * Opens PersonalHomePageActivity for the comment author when an avatar is tapped, using the author
 * id captured at bind time.
 */
package com.cybetra.yami.ui.community.adapter;

import android.view.View;

import com.cybetra.yami.ui.community.bean.UserDamicCommentBean;
import com.cybetra.yami.ui.home.activity.PersonalHomePageActivity;

class ProfileClickListener implements View.OnClickListener {
    final UserDynamicCommentLevelAdapter adapter;
    final UserDamicCommentBean comment;
    final String userId;

    ProfileClickListener(UserDynamicCommentLevelAdapter adapter, UserDamicCommentBean comment, String userId) {
        this.adapter = adapter;
        this.comment = comment;
        this.userId = userId;
    }

    @Override
    public void onClick(View v) {
        // The third argument is 15 when tag is 0, the value getItemViewType treats as pinned, and
        // 16 for every other tag.
        if (comment.tag == 0) { // 置顶的用户头像
            PersonalHomePageActivity.start(adapter.context, userId, 15);
        } else { // 普通用户头像
            PersonalHomePageActivity.start(adapter.context, userId, 16);
        }
    }
}
