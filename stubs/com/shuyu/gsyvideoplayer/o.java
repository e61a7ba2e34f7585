// Stand-in for GSYVideoPlayer's GSYVideoManager, under the minified names the code calls: l() is
// instance(), a(boolean) is setNeedMute. The app's video views read the mute flag when they start.
package com.shuyu.gsyvideoplayer;

public class o {

    private static final o INSTANCE = new o();

    private boolean needMute;

    public static o l() {
        return INSTANCE;
    }

    public void a(boolean needMute) {
        this.needMute = needMute;
    }

    public boolean isNeedMute() {
        return needMute;
    }
}
