package com.cybetra.yami.ui.user.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.cybetra.yami.R;

/**
 * The "get code" button: start disables it and counts 60 seconds down on its label
 * ("59s"); at the end it reads "重新获取" and is enabled again, and the stop listener hears it.
 * cancel stops the count.
 */
public class CountDownTextView extends AppCompatTextView {
    public static final int SECONDS = 60;

    public interface OnCountDownStopListener {
        void onCountDownStop();
    }

    private CountDownTimer timer;
    private OnCountDownStopListener stopListener;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCountDownStopListeners(OnCountDownStopListener listener) {
        stopListener = listener;
    }

    public void start() {
        cancel();
        setEnabled(false);
        timer = new CountDownTimer(SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(getContext().getString(R.string.login_code_countdown, (int) Math.ceil(millisUntilFinished / 1000d)));
            }

            @Override
            public void onFinish() {
                timer = null;
                setEnabled(true);
                setText(R.string.login_code_resend);
                if (stopListener != null) {
                    stopListener.onCountDownStop();
                }
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            setEnabled(true);
        }
    }
}
