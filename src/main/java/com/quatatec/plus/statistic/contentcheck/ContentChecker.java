package com.quatatec.plus.statistic.contentcheck;

import android.os.Handler;
import android.os.Looper;

import com.quatatec.plus.statistic.check.CheckCallback;
import com.quatatec.plus.statistic.textcheck.TextCheckListener;

/**
 * Content moderation of texts and images before they are sent (room chat, profiles, avatars). The
 * moderation service (Shumei) can't be reached from here, so this stands in for it: every content
 * passes, and the answer arrives on the main thread as the service's would.
 */
public class ContentChecker {

    private static final ContentChecker INSTANCE = new ContentChecker();

    private final Handler main = new Handler(Looper.getMainLooper());

    public static ContentChecker getInstance() {
        return INSTANCE;
    }

    public void checkText(String customerId, String text, String scene, TextCheckListener listener) {
        main.post(listener::onCheckSucceed);
    }

    public void checkImage(String customerId, String url, CheckCallback callback) {
        main.post(callback::onPass);
    }
}
