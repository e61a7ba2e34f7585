/*
 * Builds property animations for the live-room UI: scrollX slides, alpha fades, Y-axis flips, a
 * staged bounce for an image and a scrolling text banner. The slide, scroll and fade helpers
 * return unstarted animators, so callers must start them. The bounce, flip and banner methods
 * start their own. The banner code keeps static state across calls so that a new banner on the
 * same layout can cancel an older auto-hide before it fires.
 */
package com.cybetra.yami.ui.live.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatatec.plus.statistic.image.ImageLoader;
import com.cybetra.yami.common.utils.DensityUtils;

public class LiveAnimUtils {
    /**
     * Layout most recently shown by scrollTextBanner, set on each call before it is made visible.
     */
    static RelativeLayout pendingLayout;
    private static Animator.AnimatorListener scrollEndListener = (Animator.AnimatorListener)new ScrollResetListener();
    /**
     * Handler, runnable and layout of the last auto-hide scheduled by scrollTextBanner, kept
     * together so a later call can tell whether the pending hide targets the same layout.
     */
    private static Handler hideHandler;
    private static Runnable pendingHide;
    private static RelativeLayout pendingHideLayout;

    public static ObjectAnimator slideInLayout(RelativeLayout layout) {
        // Snaps scrollX from 250 px back to 0 in 1 ms, so the content lands in its resting
        // position almost at once.
        ObjectAnimator animator = ObjectAnimator.ofInt(layout, "scrollX", new int[] { 250, 0 }).setDuration(1L);
        animator.addListener((Animator.AnimatorListener)new SlideInEndListener(layout));
        return animator;
    }

    public static ObjectAnimator slideOutLayout(RelativeLayout layout) {
        // With only an end value, the animator reads the current scrollX when it starts and slides
        // from there to 250 px over 500 ms.
        ObjectAnimator animator = ObjectAnimator.ofInt(layout, "scrollX", new int[] { 250 }).setDuration(500L);
        animator.addListener((Animator.AnimatorListener)new SlideOutEndListener(layout));
        return animator;
    }

    public static ObjectAnimator resetLayoutScroll(RelativeLayout layout) {
        ObjectAnimator animator = ObjectAnimator.ofInt(layout, "scrollX", new int[] { 0 }).setDuration(1L);
        return animator;
    }

    public static ObjectAnimator fadeOutLayout(RelativeLayout layout) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(layout, "alpha", new float[] { 1.0F, 0.0F }).setDuration(1000L);
        animator.addListener((Animator.AnimatorListener)new FadeOutEndListener(layout));
        return animator;
    }

    public static void playBounceAnimation(ImageView imageView, String imgUrl) {
        if (imageView == null)
            return;
        ImageLoader.load(imageView, imgUrl);
        imageView.setVisibility(View.VISIBLE);
        // The stages run back to back. Stage one lasts 246 ms: fade in, rise 182 px and grow from
        // 0.48 to 1.85. Then come 123 ms shrinking to 1.4, 164 ms growing to 1.7 and 164 ms
        // settling at 1.5, ending at 697 ms. Stage five fades out and rises another 100 px.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofPropertyValuesHolder(imageView, new PropertyValuesHolder[] { PropertyValuesHolder.ofFloat("alpha", new float[] { 0.0F, 1.0F }), PropertyValuesHolder.ofFloat("translationY", new float[] { 0.0F, -182.0F }), PropertyValuesHolder.ofFloat("scaleX", new float[] { 0.48F, 1.85F }), PropertyValuesHolder.ofFloat("scaleY", new float[] { 0.48F, 1.85F }) }).setDuration(246L);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofPropertyValuesHolder(imageView, new PropertyValuesHolder[] { PropertyValuesHolder.ofFloat("scaleX", new float[] { 1.85F, 1.4F }), PropertyValuesHolder.ofFloat("scaleY", new float[] { 1.85F, 1.4F }) }).setDuration(123L);
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofPropertyValuesHolder(imageView, new PropertyValuesHolder[] { PropertyValuesHolder.ofFloat("scaleX", new float[] { 1.4F, 1.7F }), PropertyValuesHolder.ofFloat("scaleY", new float[] { 1.4F, 1.7F }) }).setDuration(164L);
        ObjectAnimator objectAnimator4 = ObjectAnimator.ofPropertyValuesHolder(imageView, new PropertyValuesHolder[] { PropertyValuesHolder.ofFloat("scaleX", new float[] { 1.7F, 1.5F }), PropertyValuesHolder.ofFloat("scaleY", new float[] { 1.7F, 1.5F }) }).setDuration(164L);
        ObjectAnimator objectAnimator5 = ObjectAnimator.ofPropertyValuesHolder(imageView, new PropertyValuesHolder[] { PropertyValuesHolder.ofFloat("alpha", new float[] { 1.0F, 0.0F }), PropertyValuesHolder.ofFloat("translationY", new float[] { -182.0F, -282.0F }) }).setDuration(410L);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.play((Animator)objectAnimator2).after((Animator)objectAnimator1);
        animatorSet.play((Animator)objectAnimator3).after((Animator)objectAnimator2);
        animatorSet.play((Animator)objectAnimator4).after((Animator)objectAnimator3);
        // The 1193 ms delay counts from the start of the set, not from stage four, so stage five
        // starts at max(697, 1193) = 1193 ms. The image holds at 1.5 for 496 ms and the run ends
        // at 1603 ms.
        animatorSet.play((Animator)objectAnimator5).after(1193L).after((Animator)objectAnimator4);
        animatorSet.start();
    }

    public static void flipViews2(View viewUporLeft, View viewLowOrRight, long duration) {
        // The second view starts edge-on at -90 degrees and turns flat only once the listener
        // starts it, so the whole flip takes twice the duration.
        ObjectAnimator loutAnim = ObjectAnimator.ofFloat(viewUporLeft, "rotationY", new float[] { 0.0F, 90.0F });
        ObjectAnimator linAnim = ObjectAnimator.ofFloat(viewLowOrRight, "rotationY", new float[] { -90.0F, 0.0F });
        loutAnim.addListener((Animator.AnimatorListener)new FlipAnimatorListener(viewUporLeft, viewLowOrRight, linAnim, duration));
        loutAnim.setDuration(duration).start();
    }

    public static ObjectAnimator slideOutAndHide(RelativeLayout layout) {
        ObjectAnimator animator = ObjectAnimator.ofInt(layout, "scrollX", new int[] { 250 }).setDuration(500L);
        animator.addListener((Animator.AnimatorListener)new SlideOutHideListener(layout));
        return animator;
    }

    public static ObjectAnimator scrollLayout(RelativeLayout layout, int to, int from) {
        // Starts at -to, not to: with to = 100 and from = 0, the content begins shifted 100 px
        // right and scrolls back to 0 over one second.
        ObjectAnimator animator = ObjectAnimator.ofInt(layout, "scrollX", new int[] { -to, from }).setDuration(1000L);
        return animator;
    }

    public static void flipViews(View viewUporLeft, View viewLowOrRight, long duration) {
        ObjectAnimator loutAnim = ObjectAnimator.ofFloat(viewUporLeft, "rotationY", new float[] { 0.0F, 90.0F });
        ObjectAnimator linAnim = ObjectAnimator.ofFloat(viewLowOrRight, "rotationY", new float[] { -90.0F, 0.0F });
        loutAnim.addListener((Animator.AnimatorListener)new FlipAnimatorListener(viewUporLeft, viewLowOrRight, linAnim, duration));
        loutAnim.setDuration(duration).start();
    }

    public static void scrollTextBanner(TextView textView, LinearLayout container, RelativeLayout layout) {
        int maxWidth = DensityUtils.dpToPx(220);
        // Cancels an earlier auto-hide only when it targets this same layout, so the old timer
        // cannot hide the new banner; a hide pending for another layout still runs.
        if (pendingHide != null && pendingHideLayout == layout)
            hideHandler.removeCallbacks(pendingHide);
        pendingLayout = layout;
        int width = measureWidth(textView);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)container.getLayoutParams();
        // Short text gets a container of width + 30 px. Long text gets a container capped at
        // maxWidth, while the text keeps its full width and overflows so it can scroll.
        if (width < maxWidth) {
            layoutParams.width = width + 30;
            container.setLayoutParams(layoutParams);
        } else {
            layoutParams.width = maxWidth;
            container.setLayoutParams(layoutParams);
        }
        LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams)textView.getLayoutParams();
        textParams.width = width;
        textView.setLayoutParams(textParams);
        pendingLayout.setVisibility(View.VISIBLE);
        // Text wider than the banner scrolls through; shorter text stays and the banner hides after 5 seconds.
        if (width > maxWidth) {
            // 200 ms per character, so a 25-character message scrolls for 5000 ms.
            long duration = (textView.getText().length() * 200);
            // Scrolls by the overflow plus 50 px: width 700 and maxWidth 600 scroll from 0 to 150
            // px.
            ObjectAnimator objectAnimator = ObjectAnimator.ofInt(container, "scrollX", new int[] { 0, width - maxWidth + 50 }).setDuration(duration);
            objectAnimator.removeListener(scrollEndListener);
            objectAnimator.addListener(scrollEndListener);
            objectAnimator.start();
        } else {
            // Clears any scroll left by an earlier long message before short text is shown.
            ObjectAnimator.ofInt(container, "scrollX", new int[] { 0 }).setDuration(1L).start();
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, normally the UI thread.
            Handler handler = new Handler();
            hideHandler = handler;
            pendingHide = new HideLayoutRunnable(layout);
            pendingHideLayout = layout;
            handler.postDelayed(pendingHide, 5000L);
        }
    }

    public static int measureWidth(View view) {
        // Both specs are UNSPECIFIED with size 0, so the view reports its natural size, not
        // limited by its parent.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }
}
