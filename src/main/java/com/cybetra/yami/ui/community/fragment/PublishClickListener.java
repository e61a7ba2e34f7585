/*
 * Handles the publish button on the square page. It checks, in order, that the user is valid,
 * logged in, not banned across the whole platform and not currently live, and only then opens the
 * post editor. A failed check stops with a tip dialog, the login screen or a toast. The click
 * event is logged only when the editor opens.
 */
package com.cybetra.yami.ui.community.fragment;

import android.content.Intent;
import android.view.View;

import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.listener.SafeClickListener;
import com.cybetra.yami.common.utils.AppContextHolder;
import com.cybetra.yami.common.utils.DialogUtils;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.community.activity.EditSpeechActivity;
import com.cybetra.yami.ui.live.view.activity.LiveActivity;
import com.cybetra.yami.ui.user.activity.LoginActivity;
import com.cybetra.yami.ui.user.utils.LevelDrawableUtils;

class PublishClickListener extends SafeClickListener {
    final HomeDynamicFragment fragment;

    PublishClickListener(HomeDynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onSafeClick(View view) {
        // A user who fails LevelDrawableUtils.isUserValid gets the tip dialog, even if not logged
        // in.
        if (LevelDrawableUtils.isUserValid()) {
            // 未登录状态点击编辑图标
            if (!UserSessionManager.isLoggedIn()) {
                LoginActivity.launchLogin(fragment.context);
            } else {
                // The ban comes from a stored flag under LIVE_IS_GLOBE_BAN.
                if (AppContextHolder.getInstance().getBoolean("LIVE_IS_GLOBE_BAN")) {
                    ToastHelper.show("你已被全平台禁言~");
                    return;
                }

                // Publishing is refused while LiveActivity reports that a broadcast is running.
                if (LiveActivity.isLiving) {
                    ToastHelper.show("直播中不能发布动态哟~");
                    return;
                }

                fragment.startActivity(new Intent(fragment.activityContext, EditSpeechActivity.class));

                TrackUtils.trackClick("home_square_edit_click", "点击广场页面的编辑",
                        "home_page", "home_square_page");
            }
        } else {
            DialogUtils.showTipDialog(fragment.activityContext);
        }
    }
}
