/*
 * Wraps a ViewPager and a row of dots that fill the view's bottom edge. setPages copies the data,
 * installs a fresh adapter, rebuilds the dots and restarts the timer. A page-change listener keeps
 * the dots in step with both swipes and automatic turns. The turn runnable reposts itself on the
 * main-thread handler; restart, attach and detach decide whether it is pending.
 */
package com.cybetra.yami.common.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quatatec.plus.statistic.holder.ViewHolderBinder;
import com.quatatec.plus.statistic.holder.ViewHolderProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: pages of data shown one at a time, each page made and filled by a holder from the
 * provider. With looping on it turns to the next page every 3 seconds while shown; the indicator
 * dots mark the current page.
 */
public class MZBannerView extends FrameLayout {
    /**
     * Delay between automatic turns, in milliseconds.
     */
    private static final long INTERVAL = 3000;
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> pages = new ArrayList<>();
    private boolean canLoop = true;
    private boolean indicatorVisible = true;
    /**
     * Moves one page forward and wraps, e.g. with 3 pages at index 2 it goes to 0. It reposts
     * itself, so the loop runs until the callback is removed, even with one page where nothing
     * turns.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size());
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // Gives the pager a unique id, which ViewPager uses to save and restore its state.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        params.bottomMargin = dp(6);
        addView(indicator, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    /**
     * Restarting applies the change at once: false cancels the pending turn and true schedules one
     * if attached.
     */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        restart();
    }

    public void setIndicatorVisible(boolean visible) {
        this.indicatorVisible = visible;
        indicator.setVisibility(visible ? VISIBLE : GONE);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> void setPages(List<T> data, final ViewHolderProvider provider) {
        // The data is copied into pages, so later changes to the caller's list do not reach the
        // banner; null gives an empty banner.
        pages.clear();
        if (data != null) {
            pages.addAll(data);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page gets a new holder and view; a destroyed page's view is removed, not
                // reused.
                ViewHolderBinder holder = provider.createHolder();
                View view = holder.createView(container.getContext());
                holder.bindView(container.getContext(), position, pages.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        indicator.removeAllViews();
        // Dots are made only for two or more pages, so a single page shows none.
        for (int i = 0; i < pages.size() && pages.size() > 1; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            indicator.addView(dot, params);
        }
        indicator.setVisibility(indicatorVisible ? VISIBLE : GONE);
        // Marks the first dot, matching the first page that a new adapter opens on.
        updateIndicator(0);
        restart();
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // Each dot gets a fresh oval: solid white for the current page and half-transparent
            // white for the rest.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    private void restart() {
        // Removing first keeps repeated calls from queueing two turns and doubling the speed.
        handler.removeCallbacks(turn);
        // Turns are only scheduled while looping is on and the view is on screen.
        if (canLoop && isAttachedToWindow()) {
            handler.postDelayed(turn, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops turning while off screen; onAttachedToWindow starts it again.
        handler.removeCallbacks(turn);
    }

    private int dp(int value) {
        // Converts dp to pixels, e.g. at density 2.0 dp(6) returns 12.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
