// Stand-in for Shumei's captcha SDK (the check a risky login must pass; once the user solves it
// the SDK gives a request id, rid, which the backend confirms). Shumei's captcha service can't be
// had here, so every verification fails as not available; only a test's own call (passNext) makes
// the next one pass, with the rid the test gives.
package com.ishumei.captcha;

import android.content.Context;

public final class SmCaptcha {
    public static final int CODE_NOT_AVAILABLE = 1001;

    /** The result of one verification. */
    public interface ResultListener {
        void onSuccess(String rid);

        void onError(int code, String message);
    }

    private static String nextRid;

    private SmCaptcha() {
    }

    /** Tests only: the next verification passes with this rid. */
    public static void passNext(String rid) {
        nextRid = rid;
    }

    /** Shows the captcha to the user and reports the result. */
    public static void verify(Context context, ResultListener listener) {
        String rid = nextRid;
        nextRid = null;
        if (rid != null) {
            listener.onSuccess(rid);
        } else {
            listener.onError(CODE_NOT_AVAILABLE, "验证服务不可用");
        }
    }
}
