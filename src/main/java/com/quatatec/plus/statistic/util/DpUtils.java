/*
 * Static helpers that pass dp conversion and screen-size queries to DensityUtil, so both classes
 * give the same pixels.
 */
package com.quatatec.plus.statistic.util;

import android.content.Context;

import com.quatatec.plus.statistic.display.DensityUtil;

/** dp and screen sizes in pixels; the same conversions as DensityUtil. */
public class DpUtils {

    public static int dp2px(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }

    /**
     * Widens to float and calls the float overload, so dp2px(ctx, 8) and dp2px(ctx, 8f) give equal
     * results.
     */
    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int getScreenWidth(Context context) {
        return DensityUtil.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DensityUtil.getScreenHeight(context);
    }
}
