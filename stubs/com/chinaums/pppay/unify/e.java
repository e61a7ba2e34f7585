// Stand-in for the ChinaUMS unified pay plugin (minified name e): billing can't be had here, so each
// payment is answered unpaid (cancelled) unless a test has called setPaid(true).
package com.chinaums.pppay.unify;

import android.content.Context;

public class e {
    public static final String CODE_SUCCESS = "0000";
    public static final String CODE_CANCEL = "1000";

    private static e instance;
    private static boolean paid;

    private UnifyPayListener listener;
    /** The last request handed to a(f). */
    public f lastRequest;

    /** getInstance(context) */
    public static e a(Context context) {
        if (instance == null) {
            instance = new e();
        }
        return instance;
    }

    /** For tests only: whether the next payments succeed. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    /** setListener */
    public void a(UnifyPayListener listener) {
        this.listener = listener;
    }

    /** pay */
    public void a(f request) {
        lastRequest = request;
        if (listener != null) {
            if (paid) {
                listener.onResult(CODE_SUCCESS, "success");
            } else {
                listener.onResult(CODE_CANCEL, "cancel");
            }
        }
    }
}
