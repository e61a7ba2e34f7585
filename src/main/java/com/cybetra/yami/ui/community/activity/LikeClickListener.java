/*
 * On a click, flips the dynamic's like state at once on screen (flag, icon and count) and then
 * reports the new state through the presenter. A user who is not logged in is sent to login and
 * nothing changes.
 */
package com.cybetra.yami.ui.community.activity;

import android.view.View;

import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.community.bean.DynamicDetailVo;
import com.cybetra.yami.ui.user.activity.LoginActivity;

/**
 * Likes the dynamic, or takes the like back; the icon and the count change at once.
 */
class LikeClickListener implements View.OnClickListener {
    final DynamicDetailsNewActivity activity;

    LikeClickListener(DynamicDetailsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!UserSessionManager.isLoggedIn()) {
            LoginActivity.launchLogin(activity);
            return;
        }
        DynamicDetailVo detail = activity.dynamicDetail;
        // Only 1 counts as liked, so any other value makes this click a like. For example, isgood
        // 0 with "5" shown gives like, "6" and action code 1, while isgood 1 with "6" gives "5"
        // and code 2.
        boolean like = detail.isgood != 1;
        detail.isgood = like ? 1 : 0;
        activity.iv_isgood.setImageResource(like ? R.drawable.icon_dy_like_select : R.mipmap.icon_dynamic_unlike);
        // The count text must be a plain integer, or parseInt throws.
        int count = Integer.parseInt(activity.tvZannum.getText().toString()) + (like ? 1 : -1);
        activity.tvZannum.setText(String.valueOf(count));
        activity.presenter.handleCommentAction("" + detail.dyId, UserSessionManager.getUid(), 1, like ? 1 : 2, "" + detail.uid);
    }
}
