/*
 * Posts a Runnable on a main-looper Handler that shows the topics in order, one every five
 * seconds. Once the index passes the end, it stops posting, calls sendBaseline and waits for the
 * next setTopics.
 */
package com.cybetra.yami.ui.home.widget;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the given topics in a TextView one at a time. After the last one it asks the callback
 * for the next batch through sendBaseline.
 */
public class TopicSwitcher {
    private static final long SWITCH_INTERVAL = 5000;

    public interface Callback {
        void sendBaseline();
    }

    private final TextView textView;
    private final Callback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> topics = new ArrayList<>();
    private int index;

    private final Runnable nextTask = new Runnable() {
        @Override
        public void run() {
            if (index < topics.size()) {
                textView.setText(topics.get(index++));
                handler.postDelayed(this, SWITCH_INTERVAL);
            } else {
                // Nothing is reposted here. An empty list calls sendBaseline at once; otherwise
                // sendBaseline comes five seconds after the last topic appears.
                callback.sendBaseline();
            }
        }
    };

    public TopicSwitcher(TextView textView, Callback callback) {
        this.textView = textView;
        this.callback = callback;
    }

    public void setTopics(List<String> list) {
        // Stops first so the older chain cannot keep running alongside the new one.
        stop();
        topics.clear();
        topics.addAll(list);
        index = 0;
        nextTask.run();
    }

    public void stop() {
        handler.removeCallbacks(nextTask);
    }
}
