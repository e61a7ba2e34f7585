/*
 * Static helpers for views: loading a title font from assets, computing a view's on-screen
 * rectangle, and starting fade-in and scale animations.
 */
package com.quatatec.plus.statistic.share;

import android.content.res.AssetManager;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.widget.TextView;

public class ViewUtils {

    /**
     * Loads the font file from assets on every call; if loading throws, the exception is ignored
     * and the text view keeps its current typeface.
     */
    public static void applyTitleFont(final TextView mTextView) {
        Typeface mTypeface = null;
        try {
            AssetManager mgr = mTextView.getContext().getAssets();//得到AssetManager
            mTypeface = Typeface.createFromAsset(mgr, "fonts/YouSheBiaoTiHei.otf");//根据路径得到Typeface
        } catch (Exception e) {
        }
        if (mTypeface != null) {
            mTextView.setTypeface(mTypeface);
        }
    }

    /**
     * 获取View屏幕绝对位置
     *
     * @param view
     * @return
     */
    public static Rect getScreenRect(View view) {
        if (view == null) {
            return null;
        }
        Rect backRect = new Rect();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        backRect.left = location[0];
        backRect.top = location[1];
        // Width and height are multiplied by scale and truncated, so a view at (100, 200) with
        // width 33 and scaleX 1.5 gets left 100 and right 149.
        backRect.right = backRect.left + (int) (view.getWidth() * view.getScaleX());
        backRect.bottom = backRect.top + (int) (view.getHeight() * view.getScaleY());
        return backRect;
    }

    public static void fadeIn(final View view, final int duration) {
        ViewUtils.fadeInWithListener(view, duration, null);
    }

    public static void fadeInWithListener(View view, int duration, Animation.AnimationListener listener) {
        // Fades from fully transparent to opaque as a view animation; a null listener, as fadeIn
        // passes, means no callbacks are made.
        AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
        animation.setDuration((long) duration);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    public static void scaleView(View view, float scale, int duration) {
        // scale is an absolute target, not a multiplier, and AnticipateInterpolator first moves
        // slightly away from the target before reaching it.
        view.animate().scaleX(scale).scaleY(scale).setDuration((long) duration).setInterpolator(new AnticipateInterpolator()).start();
    }
}
