// Stand-in for the UnionPay payment SDK: billing can't be had here, so a payment is never made.
// startPay only records the request; the app's result handling sees the order unpaid.
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {
    /** The transaction number and mode of the last payment asked for. */
    public static String lastTn;
    public static String lastMode;

    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        lastTn = tn;
        lastMode = mode;
        return 0;
    }
}
