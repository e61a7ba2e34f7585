/*
 * Builds a share sheet and hands a web link card to the Umeng share SDK. ShareHost carries the
 * activity and the link's title, text, url and image. showShareDialog fills a
 * GuessShareBottomDialog with a row of text buttons; each platform button gets a click listener
 * built from the host, one GuessShareListener bound to the dialog, and the dialog. share turns the
 * host into a UMWeb with a thumbnail and starts a ShareAction that reports to the given listener.
 */
package com.quatatec.plus.statistic.chatroom;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.widget.dialog.GuessShareBottomDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/** Shares a room through the Umeng share SDK to QQ, QZone, WeChat or Moments. */
public class ShareHelper {

    /** What is shared, and the screen that shares it. */
    public static class ShareHost {
        /**
         * Serves as the share context, the thumbnail's context and the dialog's owner.
         */
        public Activity activity;
        public String title;
        public String content;
        public String url;
        public String imageUrl;

        public ShareHost(Activity activity) {
            this.activity = activity;
        }
    }

    public static boolean isInstalled(Activity activity, SHARE_MEDIA platform) {
        return UMShareAPI.get(activity).isInstall(activity, platform);
    }

    /** Hands the link with its title, text and image to the share SDK; the listener hears its result. */
    public static void share(ShareHost host, SHARE_MEDIA platform, UMShareListener listener) {
        UMWeb web = new UMWeb(host.url);
        web.setTitle(host.title);
        web.setDescription(host.content);
        // The thumbnail is built from imageUrl, with the activity as its context.
        web.setThumb(new UMImage(host.activity, host.imageUrl));
        // The listener is attached before share() so it hears the outcome of this share.
        new ShareAction(host.activity).setPlatform(platform).withMedia(web).setCallback(listener).share();
    }

    /** The share sheet: WeChat, Moments, QQ, QZone and cancel; each button closes it. */
    public static GuessShareBottomDialog showShareDialog(ShareHost host) {
        GuessShareBottomDialog dialog = new GuessShareBottomDialog(host.activity);
        // A single listener is shared by all four platform buttons, and it is bound to this
        // dialog.
        UMShareListener listener = new GuessShareListener(dialog);
        LinearLayout sheet = new LinearLayout(host.activity);
        sheet.setOrientation(LinearLayout.HORIZONTAL);
        sheet.setBackgroundColor(Color.WHITE);
        addButton(sheet, "微信", new WeixinShareClickListener(host, listener, dialog));
        addButton(sheet, "朋友圈", new WeixinCircleShareClickListener(host, listener, dialog));
        addButton(sheet, "QQ", new QqShareClickListener(host, listener, dialog));
        addButton(sheet, "QQ空间", new QzoneShareClickListener(host, listener, dialog));
        addButton(sheet, "取消", new DismissClickListener(dialog));
        dialog.setContentView(sheet);
        // The dialog is returned already shown, so the caller can still dismiss it.
        dialog.show();
        return dialog;
    }

    private static void addButton(LinearLayout sheet, String text, View.OnClickListener listener) {
        TextView button = new TextView(sheet.getContext());
        button.setText(text);
        button.setTextColor(Color.parseColor("#333333"));
        button.setGravity(Gravity.CENTER);
        // 16dp is converted to pixels for the device's density and used as top and bottom padding
        // only.
        int pad = DensityUtils.dp2px(sheet.getContext(), 16);
        button.setPadding(0, pad, 0, pad);
        button.setOnClickListener(listener);
        // Width 0 with weight 1 makes the five buttons split the row's width equally.
        sheet.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
    }
}
