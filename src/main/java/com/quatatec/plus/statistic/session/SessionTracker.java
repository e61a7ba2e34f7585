package com.quatatec.plus.statistic.session;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.quatatec.plus.statistic.upload.EventUploader;

/**
 * The app's session for the statistics SDK: state 1 foreground, 2 going to background, 0 in
 * background. While in the foreground the waiting events are sent every minute.
 */
public class SessionTracker {

    private static final long FLUSH_INTERVAL = 60_000L;
    private static final SessionTracker INSTANCE = new SessionTracker();

    /** elapsedRealtime of the last switch to background; 0 before the first one. */
    public static long pauseTime;

    public int state;
    public long foregroundTime;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            EventUploader.getInstance().flush();
            handler.postDelayed(this, FLUSH_INTERVAL);
        }
    };

    public static SessionTracker getInstance() {
        return INSTANCE;
    }

    public void onEnterForeground() {
        foregroundTime = SystemClock.elapsedRealtime();
    }

    public void onEnterBackground() {
        handler.removeCallbacks(flushTask);
        EventUploader.getInstance().flush();
    }

    public void scheduleTasks() {
        handler.removeCallbacks(flushTask);
        handler.postDelayed(flushTask, FLUSH_INTERVAL);
    }

    public void updateState(int state) {
        this.state = state;
    }
}
