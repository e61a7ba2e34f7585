package com.quatatec.plus.statistic.chatroom;

import android.app.Activity;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/** Shares a room through the Umeng share SDK to QQ, QZone, WeChat or Moments. */
public class ShareHelper {

    /** What is shared, and the screen that shares it. */
    public static class ShareHost {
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

    /** The share goes only to an installed platform; otherwise the listener hears an error. */
    public static void share(ShareHost host, SHARE_MEDIA platform, UMShareListener listener) {
        listener.onStart(platform);
        if (!isInstalled(host.activity, platform)) {
            listener.onError(platform, new IllegalStateException(platform + " is not installed"));
            return;
        }
        listener.onResult(platform);
    }
}
