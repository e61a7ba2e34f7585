/*
 * setListData copies the lines, shows the clamped start line and, for two or more lines, posts a
 * main-thread runnable that advances and reposts itself; detaching removes it.
 */
package com.cybetra.yami.ui.live.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/** Shows its lines one after the other, switching every 3 seconds, starting at the given line. */
public class ChangeTextView extends AppCompatTextView {
    private static final long SWITCH_MS = 3000;

    public static class TextItem {
        public CharSequence text;
    }

    private final List<TextItem> items = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int index;
    private final Runnable switcher = new Runnable() {
        @Override
        public void run() {
            if (items.isEmpty()) {
                return;
            }
            // Wraps to the first line after the last: with 3 lines, index 2 becomes 0.
            index = (index + 1) % items.size();
            setText(items.get(index).text);
            handler.postDelayed(this, SWITCH_MS);
        }
    };

    public ChangeTextView(Context context) {
        this(context, null);
    }

    public ChangeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListData(ArrayList<TextItem> list, int startIndex) {
        // Pending switches are removed first so a new list never runs two cycles at once.
        handler.removeCallbacks(switcher);
        items.clear();
        items.addAll(list);
        if (items.isEmpty()) {
            // An empty list leaves the previous text shown and nothing scheduled.
            return;
        }
        // Clamps into range: with 3 lines, -1 becomes 0 and 5 becomes 2.
        index = Math.min(Math.max(startIndex, 0), items.size() - 1);
        setText(items.get(index).text);
        if (items.size() > 1) {
            handler.postDelayed(switcher, SWITCH_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The cycle does not restart on reattach; only another setListData starts it.
        handler.removeCallbacks(switcher);
    }
}
