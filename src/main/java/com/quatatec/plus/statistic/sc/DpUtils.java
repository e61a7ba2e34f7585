/*
 * A single static dp2px that passes context and value unchanged to DensityUtil.dp2px.
 */
package com.quatatec.plus.statistic.sc;

import android.content.Context;

import com.quatatec.plus.statistic.display.DensityUtil;

/** dp to pixels (DensityUtil). */
public class DpUtils {

    public static int dp2px(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }
}
