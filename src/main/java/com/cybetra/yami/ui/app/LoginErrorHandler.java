/*
 * Turns AppManager messages about session trouble into logout flows and prompts. Forced logout
 * clears the social-login authorizations and the local session, posts a logout refresh event,
 * restarts MainActivity with the home-tab extra "0", and opens login. The kicked flow logs out
 * first, then waits on a dialog that cannot be cancelled and runs the same restart from its only
 * button. The settings flow opens either the overlay permission screen or the app details screen.
 */
package com.cybetra.yami.ui.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.integration.AppManager;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.quatatec.plus.statistic.util.EventPoster;
import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.cybetra.yami.common.widget.dialog.PromptDialog;
import com.cybetra.yami.ui.home.module.systemdialog.SystemDialogManager;
import com.cybetra.yami.ui.user.activity.LoginActivity;

/**
 * Handles login-related messages from AppManager by Message.what: 6 logs out at once, 1 and 2 show a
 * blocking relogin dialog, 3 asks to open settings, 7 dismisses the system dialog, and any other
 * code is ignored.
 */
public class LoginErrorHandler implements AppManager.HandleListener {

    /**
     * Unread count, logout and the exit-room event happen before the dialog is shown, so the
     * session is already gone even if the button is never pressed.
     */
    private void showKickedDialog(AppManager delegate, String message) {
        UserSessionManager.requestUnreadCount();
        UserSessionManager.logout();
        EventPoster.post("ON_USER_EXIT_ROOM", true);

        // Not cancellable, no outside-touch dismissal and no auto dismiss, so the button, which
        // dismisses by hand, is the only way out.
        PromptDialog.with(delegate.getCurrentActivity())
            .setCancelable(false).setCanceledOnTouchOutside(false).setAutoDismiss(false)
            .setTitle("提示", R.color.color_111111, R.dimen.dimen_18sp)
            .setContent(message, R.color.color_262626, R.dimen.dimen_16sp)
            .setSingleButtonStyle(R.dimen.dimen_16sp, R.color.color_ff5d00, R.color.color_FFFFFF)
            .setSingleButton("重新登录", (dialog, which) -> {
                dialog.dismiss();
                // The top activity is read at click time, not when the dialog was built. The steps
                // after this repeat logoutAndRestart apart from the logout call.
                Activity activity = delegate.getTopActivity();
                UMShareAPI umShareAPI = UMShareAPI.get(activity);
                umShareAPI.deleteOauth(activity, SHARE_MEDIA.WEIXIN, null);
                umShareAPI.deleteOauth(activity, SHARE_MEDIA.QQ, null);
                Bundle bundle = new Bundle();
                bundle.putString("extra_jump_tab_home", "0");
                EventPoster.post("login_out_refresh", "login_out");
                Intent intent = new Intent(delegate.getTopActivity(), MainActivity.class);
                intent.putExtras(bundle);
                delegate.startActivity(intent);
                LoginActivity.launchLogin(activity);
            }).create().show();
    }

    @Override
    public void handleMessage(AppManager delegate, Message message) {
        // Codes 1 and 2 differ only in the message shown in the kicked dialog.
        switch (message.what) {
            case 6:
                UserSessionManager.requestUnreadCount();
                logoutAndRestart(delegate);
                break;
            case 3:
                showSettingsDialog(delegate, (String) message.obj);
                break;
            case 2:
                showKickedDialog(delegate, "当前用户在其他设备上登录，请确保信息安全");
                break;
            case 7:
                SystemDialogManager.getInstance().dismiss();
                break;
            case 1:
                // The message ends with the customer service number read from preferences under
                // SP_KEFU_MOBILE.
                showKickedDialog(delegate, "您的设备存在异常，无法登录，如有疑问请拨打客服电话："
                    + VoicePreferences.getString(delegate.getCurrentActivity(), "SP_KEFU_MOBILE", "") + "进行咨询。");
                break;
            default:
                break;
        }
    }

    /**
     * Shows a cancellable prompt whose positive button opens system settings for this app. It uses
     * the top activity only if it is an Activity, and it shows nothing otherwise.
     */
    private void showSettingsDialog(AppManager delegate, String message) {
        delegate.c(delegate.findActivity(UtilsTransActivity.class));
        Activity activity = null;
        // Both branches give the same object; when getTopActivity() is not an Activity, activity stays null and
        // no dialog is shown.
        if (delegate.getTopActivity() instanceof AppCompatActivity) {
            activity = (AppCompatActivity) delegate.getTopActivity();
        } else if (delegate.getTopActivity() instanceof Activity) {
            activity = delegate.getTopActivity();
        }

        if (activity != null) {
            Activity finalActivity = activity;
            PromptDialog.with(activity)
                .setTitle("提示", R.color.color_111111, R.dimen.dimen_18sp)
                .setContent(message, R.color.color_262626, R.dimen.dimen_15sp)
                .setContentPadding(R.dimen.dimen_16dp, R.dimen.dimen_16dp, R.dimen.dimen_16dp, R.dimen.dimen_16dp)
                .setContentGravity(Gravity.CENTER)
                .setPositiveButtonStyle(R.dimen.dimen_16sp, R.color.color_FF5D00, R.color.white)
                .setPositiveButton("去设置", (dialog, which) -> {
                    dialog.dismiss();
                    // A message that mentions the floating window permission leads to the overlay
                    // permission screen for this package; any other message, including an empty
                    // one, leads to the app details screen.
                    if (!TextUtils.isEmpty(message) && message.contains("悬浮窗权限")) {
                        // A device without the overlay screen throws on startActivity; the
                        // exception is dropped, so the tap only closes the dialog.
                        try {
                            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + finalActivity.getPackageName()));
                            finalActivity.startActivity(intent);
                        } catch (Exception ignored) {
                        }
                    } else {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.parse("package:" + AppUtils.getAppPackageName()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The details screen is started only if some activity resolves the intent.
                        if (intent.resolveActivity(finalActivity.getPackageManager()) != null) {
                            finalActivity.startActivity(intent);
                        }
                    }
                }).setNegativeButtonStyle(R.dimen.dimen_16sp, R.color.color_AEB0B3, R.color.color_FFFFFF)
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .create()
                .show();
        }
    }

    /**
     * Same sequence as the kicked dialog's button, but run at once. The logout runs after the
     * authorizations are deleted and before MainActivity is restarted.
     */
    private void logoutAndRestart(AppManager delegate) {
        Activity activity = delegate.getTopActivity();
        UMShareAPI umShareAPI = UMShareAPI.get(activity);
        umShareAPI.deleteOauth(activity, SHARE_MEDIA.WEIXIN, null);
        umShareAPI.deleteOauth(activity, SHARE_MEDIA.QQ, null);
        UserSessionManager.logout();
        Bundle bundle = new Bundle();
        bundle.putString("extra_jump_tab_home", "0");
        EventPoster.post("login_out_refresh", "login_out");
        Intent intent = new Intent(delegate.getTopActivity(), MainActivity.class);
        intent.putExtras(bundle);
        delegate.startActivity(intent);
        LoginActivity.launchLogin(activity);
    }
}
