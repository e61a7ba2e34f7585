/*
 * A ViewPager that never takes touch input; pages change only through calls such as
 * setCurrentItem.
 */
package com.cybetra.yami.ui.home.module.matching.cardviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose pages change only through its tabs: swipes are not taken.
 */
public class NoScrollViewPagerNew extends ViewPager {

    public NoScrollViewPagerNew(Context context) {
        super(context);
    }

    public NoScrollViewPagerNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves every touch to the child pages.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false also drops the pager's own drag handling, so a swipe never flips the
        // page.
        return false;
    }
}
