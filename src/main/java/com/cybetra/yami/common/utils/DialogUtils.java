/*
 * Builds the app's dialogs. All tip and option dialogs inflate the same layout, hide the title or
 * message when empty, fill in or keep the button labels, and attach listener objects that get the
 * dialog and a callback. The bind-phone prompt has several alias entry points that all show the
 * same dialog. The share sheet is built in code as a bottom dialog: a title, a row of four
 * platform entries and a cancel entry. Each entry checks the share library for the target app and
 * then hands a plain-text message to that app through the system share intent.
 */
package com.cybetra.yami.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseBottomDialog;
import com.cybetra.yami.ui.user.activity.UserBindPhoneActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.disposables.Disposable;

/**
 * The app's small dialogs: tips, confirmations, option choices, the bind-phone prompt shown where
 * an action needs a bound phone, and the share sheet. They share one layout
 * (common_dialog_tip: title, message, cancel and confirm buttons); each button closes the dialog
 * and then calls the callback.
 */
public class DialogUtils {
    /** The countdown of a timed dialog; its buttons stop it. */
    public static Disposable countdownDisposable;

    /** The two answers of a dialog. */
    public interface DialogCallback {
        void onConfirm();

        void onCancel();
    }

    /** A DialogCallback whose answers may be left out. */
    public interface DialogOptionalCallback extends DialogCallback {
        /**
         * The empty defaults let callers implement only one answer, as the bind-phone prompt does
         * with onConfirm.
         */
        @Override
        default void onConfirm() {
        }

        @Override
        default void onCancel() {
        }
    }

    public interface CancelCallback {
        void onCancel();
    }

    /** A picked end time. */
    public interface TimePickCallback {
        void onEndTimeChanged(String hour, String minute);
    }

    /** What to share: the page's link with its title, text and icon (iconRes when no icon URL). */
    public static class ShareConfig {
        public final Activity activity;
        public final Bitmap image;
        public final boolean imageOnly;
        public final String path;
        public final String url;
        public final String title;
        public final String content;
        public final String iconUrl;
        public final int iconRes;

        public ShareConfig(Activity activity, Bitmap image, boolean imageOnly, String path, String url,
                           String title, String content, String iconUrl, int iconRes) {
            this.activity = activity;
            this.image = image;
            this.imageOnly = imageOnly;
            this.path = path;
            this.url = url;
            this.title = title;
            this.content = content;
            this.iconUrl = iconUrl;
            this.iconRes = iconRes;
        }
    }

    /**
     * Same fields and constructor under another name; it can be passed anywhere a ShareConfig is
     * taken.
     */
    public static class ShareParams extends ShareConfig {
        public ShareParams(Activity activity, Bitmap image, boolean imageOnly, String path, String url,
                           String title, String content, String iconUrl, int iconRes) {
            super(activity, image, imageOnly, path, url, title, content, iconUrl, iconRes);
        }
    }

    private static AlertDialog build(Context context, View view) {
        // The window background is made transparent so only the inflated layout's own background
        // shows, not the default dialog frame.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    private static View inflate(Context context, String title, String content) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_tip, null);
        TextView titleView = view.findViewById(R.id.tv_title);
        TextView contentView = view.findViewById(R.id.tv_content);
        titleView.setText(title);
        // Empty or null text hides the view, so the same layout serves dialogs with and without a
        // title or message; option dialogs pass null content.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        contentView.setText(content);
        contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        return view;
    }

    private static TextView button(View view, int id, String text) {
        TextView button = view.findViewById(id);
        // Null keeps the label from the layout, which the bind-phone prompt relies on for its
        // cancel button.
        if (text != null) {
            button.setText(text);
        }
        return button;
    }

    /** A confirmation with a cancel (left) and a confirm (right) button. */
    public static void showConfirmDialog(Activity activity, String title, String content, String cancelText,
                                         String confirmText, DialogCallback callback) {
        View view = inflate(activity, title, content);
        // The dialog is created before the listeners because each listener is constructed with it.
        AlertDialog dialog = build(activity, view);
        button(view, R.id.tv_cancel, cancelText).setOnClickListener(new AlertDialogCancelListener(dialog, callback));
        button(view, R.id.tv_confirm, confirmText).setOnClickListener(new AlertDialogConfirmListener(dialog, callback));
        dialog.show();
    }

    /** Two actions: the first confirms, the second cancels; a tap outside closes the dialog. */
    public static void showTwoOptionDialog(Context context, String title, String firstOption, String secondOption,
                                           DialogCallback callback) {
        // firstOption goes on the confirm button and secondOption on the cancel button, so
        // on-screen order follows the layout, not the argument order.
        View view = inflate(context, title, null);
        AlertDialog dialog = build(context, view);
        button(view, R.id.tv_confirm, firstOption).setOnClickListener(new AlertDialogPositiveListener(dialog, callback));
        button(view, R.id.tv_cancel, secondOption).setOnClickListener(new AlertDialogNegativeClickListener(dialog, callback));
        dialog.show();
    }

    /** One action, which confirms; a tap outside closes the dialog. */
    public static void showOneOptionDialog(Context context, String title, String option, DialogCallback callback) {
        View view = inflate(context, title, null);
        AlertDialog dialog = build(context, view);
        button(view, R.id.tv_confirm, option).setOnClickListener(new AlertDialogPositiveClickListener(dialog, callback));
        // Hiding the cancel button leaves the one action as the only button.
        view.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        dialog.show();
    }

    /** A message with one button; the callback, if any, hears onConfirm. */
    public static void showTipDialog(Context context, String title, String content, String buttonText,
                                     DialogCallback callback) {
        View view = inflate(context, title, content);
        AlertDialog dialog = build(context, view);
        // The listener is given the callback as passed, and callers such as showPublishLimitDialog
        // pass null.
        button(view, R.id.tv_confirm, buttonText).setOnClickListener(new AlertDialogNullableClickListener(dialog, callback));
        view.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        dialog.show();
    }

    /**
     * Forwards a null title, so the title view is hidden.
     */
    public static void showTipDialog(Context context, String content, String buttonText, DialogOptionalCallback callback) {
        showTipDialog(context, null, content, buttonText, callback);
    }

    /** The prompt to bind a phone first; confirming opens the bind-phone screen. */
    public static void showTipDialog(Context context) {
        View view = inflate(context, context.getString(R.string.common_tip), context.getString(R.string.common_bind_phone_tip));
        AlertDialog dialog = build(context, view);
        // The cancel button keeps its label from the layout, and its listener gets no callback.
        button(view, R.id.tv_cancel, null).setOnClickListener(new DialogDismissCancelCallListener(dialog, null));
        button(view, R.id.tv_confirm, context.getString(R.string.common_go_bind)).setOnClickListener(
                new AlertDialogConfirmClickListener(dialog, new DialogOptionalCallback() {
                    @Override
                    public void onConfirm() {
                        UserBindPhoneActivity.start(context);
                    }
                }));
        dialog.show();
    }

    /**
     * This and the three methods below differ only in name and parameter type; each shows the
     * bind-phone prompt.
     */
    public static void showDialog(Context context) {
        showTipDialog(context);
    }

    public static void showPrompt(Activity activity) {
        showTipDialog(activity);
    }

    public static void showUserDialog(Context context) {
        showTipDialog(context);
    }

    public static void showLoginDialog(Activity activity) {
        showTipDialog(activity);
    }

    /** Tells the user that posting is not allowed for now. */
    public static void showPublishLimitDialog(Activity activity) {
        // A fixed tip with no callback.
        showTipDialog(activity, activity.getString(R.string.common_tip), activity.getString(R.string.common_publish_limit),
                activity.getString(R.string.common_i_know), null);
    }

    /**
     * The share sheet: WeChat, Moments, QQ and QZone. A platform whose app is missing gets a toast;
     * otherwise the link goes to that app through the system share.
     */
    public static void showShareDialog(ShareConfig config, String shareType, String title, String sourcePage) {
        Activity activity = config.activity;
        BaseBottomDialog dialog = new BaseBottomDialog(activity);
        LinearLayout sheet = new LinearLayout(activity);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundResource(R.drawable.common_dialog_bg);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        // One padding value is shared by the title, the cancel entry and, through addPlatform,
        // each platform entry.
        int pad = activity.getResources().getDimensionPixelSize(R.dimen.dimen_16dp);
        titleView.setPadding(pad, pad, pad, pad);
        sheet.addView(titleView);
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // The entries come in pairs: the second of each pair checks the same platform and targets
        // the same package as the first, differing only in label.
        addPlatform(row, dialog, config, SHARE_MEDIA.WEIXIN, R.string.common_share_wechat, "com.tencent.mm");
        addPlatform(row, dialog, config, SHARE_MEDIA.WEIXIN, R.string.common_share_moments, "com.tencent.mm");
        addPlatform(row, dialog, config, SHARE_MEDIA.QQ, R.string.common_share_qq, "com.tencent.mobileqq");
        addPlatform(row, dialog, config, SHARE_MEDIA.QQ, R.string.common_share_qzone, "com.tencent.mobileqq");
        sheet.addView(row);
        TextView cancel = new TextView(activity);
        cancel.setText(R.string.common_cancel);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(pad, pad, pad, pad);
        // Cancel only closes the sheet; no callback is given.
        cancel.setOnClickListener(new DialogDismissCallbackListener(dialog, null));
        sheet.addView(cancel);
        dialog.setContentView(sheet);
        dialog.show();
        // The page-view event is sent once the sheet is shown, with the title, source page and
        // share type.
        TrackUtils.trackPageView("share_page_view", title, sourcePage, shareType);
    }

    private static void addPlatform(LinearLayout row, BaseBottomDialog dialog, ShareConfig config, SHARE_MEDIA app, int labelRes, String packageName) {
        Activity activity = config.activity;
        TextView item = new TextView(activity);
        item.setText(labelRes);
        item.setGravity(Gravity.CENTER);
        int pad = activity.getResources().getDimensionPixelSize(R.dimen.dimen_16dp);
        item.setPadding(pad, pad, pad, pad);
        item.setOnClickListener(v -> {
            // The sheet closes before the check, so it is gone whether the share goes ahead or the
            // toast appears.
            dialog.dismiss();
            if (!UMShareAPI.get(activity).isInstall(activity, app)) {
                android.widget.Toast.makeText(activity, R.string.common_not_installed, android.widget.Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // setPackage limits the share to the named app instead of opening the system chooser.
            intent.setPackage(packageName);
            intent.putExtra(Intent.EXTRA_SUBJECT, config.title);
            // The text is the title, a space, then the URL.
            intent.putExtra(Intent.EXTRA_TEXT, config.title + " " + config.url);
            activity.startActivity(intent);
        });
        // Zero width with weight 1 gives each of the four entries an equal share of the row.
        row.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
    }
}
