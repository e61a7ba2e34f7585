/*
 * Scales, shifts and turns ViewPager pages about the Y axis according to their distance from
 * center, pivoting on the page middle.
 */
package com.quatatec.plus.statistic.transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleRotatePageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.5f;
    private static final float MAX_ROTATION = 30f;

    @Override
    public void transformPage(View page, float position) {
        // At position -0.5 or 0.5, scale is 0.5 + 0.5 × 0.5 = 0.75 and rotateY is 15 degrees; at
        // -1 or 1 they reach 0.5 and 30.
        float scale = MIN_SCALE + (1 - Math.abs(position)) * 0.5f;
        float rotateY = MAX_ROTATION * Math.abs(position);
        if (position <= 0f) {
            // Shifts by 19% of the page width against the sign of position, pulling side pages
            // toward the center.
            page.setTranslationX(page.getWidth() * -position * 0.19F);
            page.setPivotY(page.getHeight() * 0.5f);
            page.setPivotX(page.getWidth() * 0.5f);
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setRotationY(rotateY);
        } else if (position <= 1f) {
            page.setTranslationX(page.getWidth() * -position * 0.19F);
            page.setPivotY(page.getHeight() * 0.5f);
            page.setPivotX(page.getWidth() * 0.5f);
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setRotationY(-rotateY);
        }
    }
}
