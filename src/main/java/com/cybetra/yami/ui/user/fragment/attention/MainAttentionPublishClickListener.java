/*
 * Handles a tap on the publish button. It checks login, the platform-wide ban and live streaming
 * in that order, stopping at the first check that fails, and otherwise opens EditSpeechActivity
 * and records a click event.
 */
package com.cybetra.yami.ui.user.fragment.attention;

import android.content.Intent;
import android.view.View;

import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.listener.SafeClickListener;
import com.cybetra.yami.common.utils.AppContextHolder;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.community.activity.EditSpeechActivity;
import com.cybetra.yami.ui.live.view.activity.LiveActivity;
import com.cybetra.yami.ui.user.activity.LoginActivity;

class MainAttentionPublishClickListener extends SafeClickListener {
    final MainAttentionFragment fragment;

    MainAttentionPublishClickListener(MainAttentionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 发表动态
     * @param view
     */
    @Override
    protected void onSafeClick(View view) {
        //先判断是否已经登录
        if(!UserSessionManager.isLoggedIn()){
            // If not logged in, open login and stop, so none of the later checks or the tracking
            // call run.
            LoginActivity.launchLogin(this.fragment.context);
            return;
        }

        //如果是全平台禁言的情况直接返回
        if (AppContextHolder.getInstance().getBoolean("LIVE_IS_GLOBE_BAN")) {
            ToastHelper.show("你已被全平台禁言~");
            return;
        }

        // A static flag on LiveActivity blocks posting while a live stream is running.
        if (LiveActivity.isLiving) {
            ToastHelper.show("直播中不能发布动态哟~");
            return;
        }


        this.fragment.startActivity(new Intent(this.fragment.getActivity(), EditSpeechActivity.class));
        // The click is tracked only after the editor starts, so blocked attempts are not counted.
        TrackUtils.trackClick("home_square_edit_click","点击广场页面的编辑","home_page","home_square_page");
    }
}
