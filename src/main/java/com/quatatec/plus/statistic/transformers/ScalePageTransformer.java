/*
 * Shrinks ViewPager pages as they move off center, from full size at position 0 to 0.75 at
 * position -1 or 1.
 */
package com.quatatec.plus.statistic.transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        //当前页缩放比例
        float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (1 - MIN_SCALE);
        // Example: at position -0.5 the factor is 0.75 + 0.5 × 0.25 = 0.875. Pages right of 1 are
        // left as they were, while pages left of -1 fall below 0.75, reaching 0.5 at -2.
        if (position < 0) {
            //固定宽高，向左缩放
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else if (position == 0) {
            page.setScaleX(1);
            page.setScaleY(1);
        } else if (position <= 1) {
            //固定宽高，向右缩放
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        }
    }
}
