// Stand-in for SVGAPlayer's view: plays an SVGADrawable's frames in time (fps, frames, loops), keeps its
// state and reports steps, repeats and completion through its SVGACallback.
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    /** Whether the drawable is cleared when the animation stops. */
    private boolean clearsAfterStop = true;

    private int loops;
    private boolean clearFromWindow = true;
    private SVGACallback callback;
    private ValueAnimator animator;
    private boolean animating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public void setClearFromWindow(boolean clearFromWindow) {
        this.clearFromWindow = clearFromWindow;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        play(0, true);
    }

    public void stepToFrame(int frame, boolean andPlay) {
        pauseAnimation();
        SVGADrawable drawable = svgaDrawable();
        if (drawable == null) {
            return;
        }
        int clamped = Math.max(0, Math.min(frame, drawable.getVideoItem().frames - 1));
        drawable.setCurrentFrame(clamped);
        if (andPlay) {
            play(clamped, false);
        } else if (callback != null) {
            callback.onStep(clamped, percentage(clamped, drawable));
        }
    }

    public void stepToPercentage(double percentage, boolean andPlay) {
        SVGADrawable drawable = svgaDrawable();
        if (drawable != null) {
            stepToFrame((int) (drawable.getVideoItem().frames * percentage), andPlay);
        }
    }

    public void pauseAnimation() {
        stop(false);
        if (callback != null) {
            callback.onPause();
        }
    }

    public void stopAnimation() {
        stop(clearsAfterStop);
    }

    private SVGADrawable svgaDrawable() {
        Drawable drawable = getDrawable();
        return drawable instanceof SVGADrawable ? (SVGADrawable) drawable : null;
    }

    private static double percentage(int frame, SVGADrawable drawable) {
        return (frame + 1) / (double) drawable.getVideoItem().frames;
    }

    private void play(int fromFrame, boolean fromStart) {
        SVGADrawable drawable = svgaDrawable();
        if (drawable == null) {
            return;
        }
        stop(false);
        SVGAVideoEntity video = drawable.getVideoItem();
        int startFrame = fromStart ? 0 : fromFrame;
        int endFrame = video.frames - 1;
        ValueAnimator next = ValueAnimator.ofInt(startFrame, endFrame);
        next.setInterpolator(new LinearInterpolator());
        next.setDuration((endFrame - startFrame + 1) * 1000L / video.fps);
        next.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        next.addUpdateListener(a -> {
            int frame = (int) a.getAnimatedValue();
            // SVGAPlayer's own drawable renders each frame's sprites; in this stub, setting the
            // frame only records it and invalidates, so nothing appears on screen.
            drawable.setCurrentFrame(frame);
            if (callback != null) {
                callback.onStep(frame, percentage(frame, drawable));
            }
        });
        next.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator a) {
                cancelled = true;
            }

            @Override
            public void onAnimationRepeat(Animator a) {
                if (callback != null) {
                    callback.onRepeat();
                }
            }

            @Override
            public void onAnimationEnd(Animator a) {
                if (cancelled) {
                    return;
                }
                animating = false;
                if (clearsAfterStop) {
                    setImageDrawable(null);
                }
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
        animator = next;
        animating = true;
        next.start();
    }

    private void stop(boolean clear) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        animating = false;
        if (clear) {
            setImageDrawable(null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop(clearFromWindow);
    }
}
