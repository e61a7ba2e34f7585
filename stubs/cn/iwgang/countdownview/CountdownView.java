// Stand-in for cn.iwgang:countdownview's CountdownView: counts down and shows the time left.
package cn.iwgang.countdownview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Unlike the library's CountdownView, which is a plain View that draws its digits itself, this
 * stub is a TextView whose text is set to HH:MM:SS.
 */
public class CountdownView extends TextView {

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    private OnCountdownEndListener onCountdownEndListener;
    private long endTime;
    private final Runnable tick = this::tick;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Counts down from the given time. */
    public void start(long millis) {
        removeCallbacks(tick);
        endTime = System.currentTimeMillis() + Math.max(0, millis);
        tick();
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        onCountdownEndListener = listener;
    }

    private void tick() {
        long left = Math.max(0, endTime - System.currentTimeMillis());
        long s = (left + 999) / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
        if (left > 0) {
            postDelayed(tick, Math.min(1000, left));
        } else if (onCountdownEndListener != null) {
            onCountdownEndListener.onEnd(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
    }
}
