/*
 * Builds a row holding a "送给 name" text, a 40 dp SVGA view and a count text, and keeps it GONE
 * until show. show stores the bean and flag, resets the count text to invisible and opaque, and
 * slides the row in from one screen width to the left. The listener objects given this carry the
 * later steps. setNumAnimation writes and pops the count and hands SHOW_MS to its transition
 * listener. hideBanner fades the count and slides the row out to the right. pause and resume
 * remove and re-post the delayed hide on a main-thread handler.
 */
package com.cybetra.yami.ui.live.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybetra.yami.common.utils.DensityUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.quatatec.lib_component_common.im.MessageGiftBannerBean;

/**
 * The banner of a sent gift ("横幅"): it slides in with the receiver and the gift, counts up the
 * gift number, stays 3 seconds (unless paused) and slides out; then the owner hears endCallback.
 */
public class GiftHfLayout extends LinearLayout {
    /**
     * How long the banner stays in place; passed to the transition listener after the count pops,
     * and used again by resume.
     */
    public static final long SHOW_MS = 3000;

    public interface EndCallback {
        void onEnd();
    }

    public interface HideCallback {
        void onHide();
    }

    final LinearLayout animation_group;
    final LinearLayout animation_num;
    final SVGAImageView svgview;
    private final TextView tvContent;
    private final TextView tvNum;
    MessageGiftBannerBean bannerBean;
    String showFlag;
    boolean shown;
    boolean isPaused;
    EndCallback endCallback;
    HideCallback hideCallback;
    /**
     * Both are single instances, so removeCallbacks in pause and onDetachedFromWindow matches the
     * runnable that was posted.
     */
    final Handler hideHandler = new Handler(Looper.getMainLooper());
    final Runnable hideRunnable = this::hideBanner;

    public GiftHfLayout(Context context) {
        this(context, null);
    }

    public GiftHfLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        animation_group = new LinearLayout(context);
        tvContent = new TextView(context);
        tvContent.setTextColor(Color.WHITE);
        animation_group.addView(tvContent);
        svgview = new SVGAImageView(context);
        animation_num = new LinearLayout(context);
        tvNum = new TextView(context);
        tvNum.setTextColor(Color.parseColor("#F6E280"));
        animation_num.addView(tvNum);
        int size = DensityUtils.dp2px(context, 40);
        addView(animation_group);
        addView(svgview, new LayoutParams(size, size));
        addView(animation_num);
        setVisibility(GONE);
    }

    public void setEndCallback(EndCallback endCallback) {
        this.endCallback = endCallback;
    }

    public void setHideCallback(HideCallback hideCallback) {
        this.hideCallback = hideCallback;
    }

    /** Shows the banner of this gift; showFlag "1" hides its group again once it has slid out. */
    public void show(MessageGiftBannerBean bean, String showFlag) {
        this.bannerBean = bean;
        this.showFlag = showFlag;
        // An empty or null receiver name leaves just "送给 ".
        tvContent.setText("送给 " + (TextUtils.isEmpty(bean.receiveUserNickName) ? "" : bean.receiveUserNickName));
        animation_group.setVisibility(VISIBLE);
        // INVISIBLE keeps the count's space, so the row does not shift when it appears. The alpha
        // is reset to 1 because hideBanner fades it to 0.
        animation_num.setVisibility(INVISIBLE);
        animation_num.setAlpha(1f);
        setVisibility(VISIBLE);
        // Starts one screen width left of its place and ends at 0, in 300 ms.
        ObjectAnimator slideIn = ObjectAnimator.ofFloat(this, "translationX", -DensityUtils.getScreenWidth(getContext()), 0f);
        slideIn.setDuration(300);
        slideIn.addListener(new GiftHfAnimationEndListener(this, true));
        slideIn.start();
    }

    /** Shows "x giftNum" (a banner of several counts shows "x giftNum x bannerCount"). */
    void setNumAnimation(String bannerUrl, String giftNum, String bannerCount, String showFlag, boolean animated) {
        // With giftNum "5" and bannerCount "3" this shows "x5 x3"; a bannerCount of "1" or "0"
        // shows just "x5".
        tvNum.setText("x" + giftNum + ("1".equals(bannerCount) || "0".equals(bannerCount) ? "" : " x" + bannerCount));
        animation_num.setVisibility(VISIBLE);
        // When animated, scaleX runs from 2 down to 1 in 300 ms. Otherwise it runs 1 to 1 in 1 ms,
        // so nothing visibly moves but the listener still fires.
        ObjectAnimator pop = ObjectAnimator.ofFloat(animation_num, "scaleX", animated ? 2f : 1f, 1f);
        pop.setDuration(animated ? 300 : 1);
        pop.addListener(new GiftHfTransitionListener(this, true, showFlag, SHOW_MS));
        pop.start();
    }

    void hideBanner() {
        // Cleared before sliding out, so a resume during the slide does not post another hide.
        shown = false;
        ObjectAnimator fade = ObjectAnimator.ofFloat(animation_num, "alpha", 1f, 0f);
        fade.setDuration(200);
        fade.addListener(new GiftHfHideListener(this));
        fade.start();
        // The mirror of the slide-in: from 0 to one screen width to the right.
        ObjectAnimator slideOut = ObjectAnimator.ofFloat(this, "translationX", 0f, DensityUtils.getScreenWidth(getContext()));
        slideOut.setDuration(300);
        slideOut.addListener(new GiftHfTransitionListener(this, false, showFlag, 0));
        slideOut.start();
    }

    public void pause() {
        isPaused = true;
        // Removing the pending hide keeps the banner on screen until resume.
        hideHandler.removeCallbacks(hideRunnable);
    }

    public void resume() {
        isPaused = false;
        if (shown) {
            // Posts a full SHOW_MS again, not the time that was left when paused.
            hideHandler.postDelayed(hideRunnable, SHOW_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Keeps the hide runnable from running after the view has left the window.
        hideHandler.removeCallbacks(hideRunnable);
    }
}
