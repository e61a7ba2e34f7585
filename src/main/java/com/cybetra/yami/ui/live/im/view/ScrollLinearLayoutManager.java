/*
 * This layout manager uses a smooth scroller four times slower than the library default for each
 * smoothScrollToPosition call. Apart from that, it behaves like a plain LinearLayoutManager.
 */
package com.cybetra.yami.ui.live.im.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/** A vertical list whose smoothScrollToPosition glides slowly (for chat lists following new lines). */
public class ScrollLinearLayoutManager extends LinearLayoutManager {

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // This value is milliseconds per pixel; the library default is 25f / densityDpi,
                // so 100f is four times slower. At 480 dpi it is about 0.21 ms per pixel, so 1000
                // px take roughly 208 ms.
                return 100f / displayMetrics.densityDpi;
            }
        };
        // A new scroller is built for each call and aimed at the requested adapter position.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
