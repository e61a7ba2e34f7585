package com.cybetra.yami.ui.user.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.app.App;
import com.cybetra.yami.ui.user.bean.User;

/**
 * Level badges (one background per ten levels), default avatars, and the account checks of the
 * actions that need a bound phone (chatting, posting, matching, joining, paying): a logged-in user
 * without one is asked to bind it first.
 */
public class LevelDrawableUtils {

    private static final int[] USER_LEVEL_BACKGROUNDS = {R.drawable.bg_user_level_1, R.drawable.bg_user_level_2,
            R.drawable.bg_user_level_3, R.drawable.bg_user_level_4};
    private static final int[] ANCHOR_LEVEL_BACKGROUNDS = {R.drawable.bg_anchor_level_1, R.drawable.bg_anchor_level_2,
            R.drawable.bg_anchor_level_3, R.drawable.bg_anchor_level_4};

    public static int getLevelBackgroundRes(int level) {
        return USER_LEVEL_BACKGROUNDS[tier(level)];
    }

    public static int getAnchorLevelBackgroundRes(int level) {
        return ANCHOR_LEVEL_BACKGROUNDS[tier(level)];
    }

    public static Drawable getLevelBackground(int level) {
        return ContextCompat.getDrawable(App.getContext(), getLevelBackgroundRes(level));
    }

    public static Drawable getLevelDrawable(int level) {
        return getLevelBackground(level);
    }

    public static Drawable getUserLevelBackground(int level) {
        return getLevelBackground(level);
    }

    /** Levels 1-10, 11-20, 21-30 and above 30. */
    private static int tier(int level) {
        return Math.max(0, Math.min(3, (level - 1) / 10));
    }

    public static int getDefaultAvatarRes(int gender) {
        return R.drawable.iv_default_user;
    }

    public static int getDefaultAvatar(int sex) {
        return getDefaultAvatarRes(sex);
    }

    public static boolean isPhoneBound() {
        User user = UserSessionManager.getCurrentUser();
        return user != null && (user.bindPhone || !TextUtils.isEmpty(user.phone));
    }

    /** Marks the stored user's phone as bound (or not). */
    public static void setPhoneBound(boolean bound) {
        User user = UserSessionManager.getCurrentUser();
        if (user != null) {
            user.bindPhone = bound;
            UserSessionManager.setCurrentUser(user);
        }
    }

    /** False only for a logged-in user without a bound phone. */
    public static boolean isUserValid() {
        return !UserSessionManager.isLoggedIn() || isPhoneBound();
    }

    public static boolean canJoin() {
        return isUserValid();
    }

    public static boolean canSendMessage() {
        return isUserValid();
    }

    public static boolean isAvailable() {
        return isUserValid();
    }

    public static boolean isPublishAllowed() {
        return isUserValid();
    }

    /** A notice (the server's HTML text) with a cancel button and a call-the-hotline button. */
    public static void showDialog(Context context, Spanned message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.common_tip)
                .setMessage(message)
                .setNegativeButton(R.string.common_cancel, listener)
                .setPositiveButton(R.string.login_call_service, listener)
                .show();
    }

    public static void showTipDialog(Activity activity, Spanned message, DialogInterface.OnClickListener listener) {
        showDialog(activity, message, listener);
    }
}
