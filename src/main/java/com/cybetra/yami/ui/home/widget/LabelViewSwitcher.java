/*
 * Keeps the labels in a list and cycles them with a self-reposting Runnable on the view's own
 * handler, moving a wrapping index. setData restarts the cycle at the first label, and attach and
 * detach resume and stop the posting.
 */
package com.cybetra.yami.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.cybetra.yami.ui.home.bean.LiveRoomBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a room's custom labels one after another, switching every three seconds while attached.
 */
public class LabelViewSwitcher extends AppCompatTextView {
    private static final long SWITCH_INTERVAL = 3000;
    private final List<String> labels = new ArrayList<>();
    private int index;
    private final Runnable switchTask = new Runnable() {
        @Override
        public void run() {
            showNext();
            // With zero or one label the task shows it once and stops reposting, so a single label
            // is never re-set.
            if (labels.size() > 1) {
                postDelayed(this, SWITCH_INTERVAL);
            }
        }
    };

    public LabelViewSwitcher(Context context) {
        super(context);
    }

    public LabelViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LiveRoomBean room) {
        removeCallbacks(switchTask);
        labels.clear();
        if (room != null && room.labels != null) {
            for (LiveRoomBean.Label label : room.labels) {
                labels.add(label.content);
            }
        }
        // Starts at -1 so the immediate run below lands on index 0.
        index = -1;
        switchTask.run();
    }

    private void showNext() {
        if (labels.isEmpty()) {
            setText("");
            return;
        }
        // With three labels the index goes 0, 1, 2, 0, and so on.
        index = (index + 1) % labels.size();
        setText(labels.get(index));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(switchTask);
        // Removing first keeps a repeated attach from posting twice. The index is kept, so
        // resuming continues from the current label rather than restarting.
        if (labels.size() > 1) {
            postDelayed(switchTask, SWITCH_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(switchTask);
        super.onDetachedFromWindow();
    }
}
