// Stand-in for the Umeng share SDK's share request: it keeps what it was given (the last share) and,
// as no platform app is installed here, reports "not installed" to its callback; a platform whose app
// a test's own call installed (UMShareAPI.isInstall) reports the share done.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    /** The last share handed to the SDK. */
    public static ShareAction last;

    public final Activity activity;
    public SHARE_MEDIA platform;
    public UMWeb media;
    public UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        last = this;
        if (callback == null) {
            return;
        }
        callback.onStart(platform);
        if (UMShareAPI.get(activity).isInstall(activity, platform)) {
            callback.onResult(platform);
        } else {
            callback.onError(platform, new IllegalStateException(platform + " is not installed"));
        }
    }
}
