/*
 * Receives a Bitmap that Glide loads at a fixed requested size and shows it in the activity's
 * ivCatpart view, scaled to three quarters of the bitmap's size and moved toward the right side,
 * 430 dp down.
 */
package com.cybetra.yami.ui.home.activity;

import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.quatatec.plus.statistic.log.AppLogger;
import com.cybetra.yami.common.utils.DensityUtils;

class CatPartBitmapTarget extends SimpleTarget<Bitmap> {
    final PersonalHomePageActivity activity;
    CatPartBitmapTarget(PersonalHomePageActivity target, int width, int height) {
        super(width, height);
        activity = target;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        // Skipped when the view is gone or the activity is finishing, since the load can complete
        // after the page has closed.
        if (activity.ivCatpart != null && !activity.isFinishing()) {
            activity.ivCatpart.setImageBitmap(bitmap);
            int rw = bitmap.getWidth();
            int rh = bitmap.getHeight();
            AppLogger.log("== rw " + rw + " rh : " + rh);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) activity.ivCatpart.getLayoutParams(); //取控件当前的布局参数
            // Example: a 200 by 120 bitmap gives a 150 by 90 view. The cast assumes the view sits
            // in a RelativeLayout.
            lp.width = (int) (rw * 0.75);
            lp.height = (int) (rh * 0.75);
            activity.ivCatpart.setLayoutParams(lp);
            // Shifting by screen width minus view width puts the right edge at the screen's right
            // edge when the view is laid out at x 0.
            activity.ivCatpart.setTranslationX(DensityUtils.getScreenWidth(activity.activityContext) - lp.width);
            activity.ivCatpart.setTranslationY(DensityUtils.dpToPx(430));

            // The view also receives its own size and the screen size as numbers.
            activity.ivCatpart.setWidthFloat(lp.width);
            activity.ivCatpart.setHeightFloat(lp.height);
            activity.ivCatpart.setScreenWidth(DensityUtils.getScreenWidth(activity.activityContext));
            activity.ivCatpart.setScreenHeight(DensityUtils.getScreenHeight(activity.activityContext));
        }

    }
}
