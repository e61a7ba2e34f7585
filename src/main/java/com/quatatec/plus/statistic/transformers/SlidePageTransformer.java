/*
 * Cancels ViewPager's horizontal movement and moves each page vertically instead, so paging looks
 * like a vertical slide.
 */
package com.quatatec.plus.statistic.transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class SlidePageTransformer implements ViewPager.PageTransformer {

    /**
     * Holds the Y offset from the latest transformPage call, whichever page that was.
     */
    private float translationY;

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(page.getWidth() * -position);
        // Example: at position 1 on an 800-pixel-tall page the offset is 800.
        translationY = position * page.getHeight();
        page.setTranslationY(translationY);
    }

    public float getTranslationY() {
        return translationY;
    }
}
