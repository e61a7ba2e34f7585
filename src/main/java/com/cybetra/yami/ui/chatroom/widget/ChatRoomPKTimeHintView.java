package com.cybetra.yami.ui.chatroom.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The PK mode's time: "PK中 m:ss" while the PK runs, "惩罚中 m:ss" in the punishment time. Once a
 * stage's time is up, the step listener hears every second how many seconds it is over (the host
 * moves on at 3).
 */
public class ChatRoomPKTimeHintView extends AppCompatTextView {

    final int what = 1;
    final long delay = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper(), new PkTimeHintCallback(this));
    /** Hears (state, seconds past the stage's end) once the stage is over. */
    private Function2<Integer, Integer, Unit> mStepListener;
    private int state;
    private long endTime;

    public ChatRoomPKTimeHintView(Context context) {
        this(context, null);
    }

    public ChatRoomPKTimeHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMStepListener(Function2<Integer, Integer, Unit> listener) {
        this.mStepListener = listener;
    }

    /** 0 no PK, 1 PK running, 2 punishment. */
    public void setState(int state) {
        this.state = state;
        if (state == 0) {
            stopCountDown();
            setText("");
        }
    }

    public void setPkState(int state) {
        setState(state);
    }

    /**
     * Starts the count of the current stage. The stage began at startTime (server clock; timestamp
     * is when the server sent this, delayToStart how late it arrived), after an opening animation
     * of animationTime; the PK lasts pkTime, the punishment punishmentTime (all in ms).
     */
    public void setCountDownTime(long pkTime, long punishmentTime, long timestamp, long startTime, long animationTime, long delayToStart) {
        long elapsed = Math.max(0, timestamp - startTime) + Math.max(0, delayToStart);
        long length = state == 2 ? punishmentTime : pkTime + animationTime;
        endTime = System.currentTimeMillis() + Math.max(0, length - elapsed);
        handler.removeMessages(what);
        updateTime();
        handler.sendEmptyMessageDelayed(what, delay);
    }

    void updateTime() {
        long left = endTime - System.currentTimeMillis();
        if (left > 0) {
            long seconds = (left + 999) / 1000;
            setText(String.format(Locale.US, "%s %d:%02d", state == 2 ? "惩罚中" : "PK中", seconds / 60, seconds % 60));
        } else {
            setText(state == 2 ? "惩罚结束" : "PK结束");
            if (mStepListener != null) {
                mStepListener.invoke(state, (int) (-left / 1000));
            }
        }
    }

    public void stopCountDown() {
        handler.removeMessages(what);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopCountDown();
    }
}
