/*
 * The click needs a loaded dynamic and a logged-in user; it then marks the dynamic as followed,
 * hides the follow button, sends the follow through the presenter and records a tracking event.
 */
package com.cybetra.yami.ui.community.activity;

import android.view.View;

import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.user.activity.LoginActivity;

/**
 * Follows the author of the dynamic shown; the button goes at once.
 */
class DetailsFollowClickListener implements View.OnClickListener {
    final DynamicDetailsNewActivity activity;

    DetailsFollowClickListener(DynamicDetailsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.dynamicDetail == null) {
            return;
        }
        // A logged-out user is sent to login, and nothing is changed.
        if (!UserSessionManager.isLoggedIn()) {
            LoginActivity.launchLogin(activity);
            return;
        }
        // The local flag and the button change before the request, without waiting for its result.
        activity.dynamicDetail.isAttention = 1;
        activity.txtFollow.setVisibility(View.GONE);
        activity.presenter.follow(String.valueOf(activity.dynamicDetail.customerId));
        activity.trackDetailEvent("content_id", activity.dynamicDetail.dyId + "", "follow_detail_dynamic_click", "点击动态详情中的关注");
    }
}
