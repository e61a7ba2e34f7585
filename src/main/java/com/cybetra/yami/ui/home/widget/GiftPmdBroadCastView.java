/*
 * Draws a one-line coloured text strip and slides it on translationX from the right screen edge to
 * minus its width, with subclasses reusing play for their own text. Only one run is live at a
 * time: a new play cancels the old animator after stripping its listeners, so the listener hears
 * only about runs that finish. The listener interface chains its defaults, so an owner may
 * override either name of each hook.
 */
package com.cybetra.yami.ui.home.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quatatec.lib_component_common.im.BaseBean;
import com.quatatec.lib_component_common.im.MessageGiftMarqueeBean;

/**
 * Site-wide gift marquee: the item crosses the screen from right to left once, then the view
 * hides itself and tells its listener, which plays the next queued item. A tap on the running
 * item is passed to the listener with that item.
 */
public class GiftPmdBroadCastView extends FrameLayout {
    /**
     * Every pass takes eight seconds whatever the text length, so a longer strip moves faster.
     */
    private static final long DURATION = 8000;

    /**
     * Marquee callbacks. The owners name the end and tap hooks differently, so each has a default
     * that forwards to the other name.
     */
    public interface OnEndAnimListener {
        default void onStart() {
        }

        /**
         * If an owner overrides onAnimationEnd, onAnimFinished is reached only when that override
         * calls it.
         */
        default void onAnimationEnd() {
            onAnimFinished();
        }

        default void onAnimFinished() {
        }

        default void onAnimClick(BaseBean lastBean) {
            onGiftPlay(lastBean);
        }

        default void onGiftPlay(BaseBean bean) {
        }

        /**
         * The tap chain runs onMarqueeClick, then onAnimClick, then onGiftPlay. The view itself
         * calls onAnimClick, so onMarqueeClick runs only if an owner calls it.
         */
        default void onMarqueeClick(BaseBean bean) {
            onAnimClick(bean);
        }
    }

    public interface MarqueeAnimListener extends OnEndAnimListener {
    }

    protected final TextView contentView;
    protected OnEndAnimListener listener;
    protected BaseBean lastBean;
    private int currentWidth;
    private ObjectAnimator animator;

    public GiftPmdBroadCastView(Context context) {
        this(context, null);
    }

    public GiftPmdBroadCastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentView = new TextView(context);
        contentView.setTextColor(Color.WHITE);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        contentView.setSingleLine(true);
        contentView.setGravity(Gravity.CENTER_VERTICAL);
        contentView.setBackgroundColor(0x99FF6A3C);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
        // A tap before the first play does nothing, because lastBean is still null.
        setOnClickListener(v -> {
            if (listener != null && lastBean != null) {
                listener.onAnimClick(lastBean);
            }
        });
    }

    public void setOnEndAnimListener(OnEndAnimListener listener) {
        this.listener = listener;
    }

    /**
     * Sets how far past the left edge the strip travels. At zero or below, the screen width is
     * used: on a 1080-pixel screen the strip then runs from 1080 to -1080.
     */
    public void setCurrentWidth(int width) {
        currentWidth = width;
    }

    public void setData(MessageGiftMarqueeBean bean) {
        play(bean, buildText(bean));
    }

    /** Width of the text of this item, in pixels. */
    public int measureWidth(MessageGiftMarqueeBean bean) {
        // Measures with the content view's own paint, so the value is the text's length in pixels
        // at 13sp, without padding; an owner can pass it to setCurrentWidth.
        return (int) contentView.getPaint().measureText(buildText(bean));
    }

    public int getContentWidth(MessageGiftMarqueeBean bean) {
        return measureWidth(bean);
    }

    protected String senderName(BaseBean bean) {
        return bean.sendUser != null && bean.sendUser.getName() != null ? bean.sendUser.getName() : "";
    }

    private String buildText(MessageGiftMarqueeBean bean) {
        String gift = bean.giftName != null ? bean.giftName : "礼物";
        String receiver = bean.receiveName != null ? bean.receiveName : "";
        // With sender S, receiver R, gift G and count 3 this gives "S 送给 R G x3". A null gift name
        // shows 礼物, and a null sender or receiver shows as empty text.
        return senderName(bean) + " 送给 " + receiver + " " + gift + " x" + bean.giftNum;
    }

    protected void play(BaseBean bean, CharSequence text) {
        // Listeners are removed before cancel because cancel fires onAnimationEnd. That would hide
        // the strip and make the owner start the next item while this one is being set up.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        lastBean = bean;
        contentView.setText(text);
        setVisibility(VISIBLE);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int width = currentWidth > 0 ? currentWidth : screenWidth;
        animator = ObjectAnimator.ofFloat(this, "translationX", screenWidth, -width);
        animator.setDuration(DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The view hides before the owner is told, so the owner's next play can make it
                // visible again.
                setVisibility(GONE);
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Listeners go first here too, so detaching does not report an end and start the next
        // queued item.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
