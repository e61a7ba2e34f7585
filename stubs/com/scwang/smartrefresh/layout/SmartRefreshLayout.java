// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): a pull-to-refresh / load-more
// container that calls its listeners and tracks its state.
// A pull down on content that is at its top refreshes; scrolling a RecyclerView in the content to its
// end loads more. A child whose class name ends in "Header" or "Footer" shows only while refreshing or
// loading.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private View header;
    private View footer;
    private View content;
    private View scrollTarget;
    private float downY;
    private boolean dragging;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            String name = child.getClass().getSimpleName();
            // The real layout picks its header and footer by the RefreshHeader and RefreshFooter
            // interfaces they implement, not by class name.
            if (name.endsWith("Header")) {
                header = child;
            } else if (name.endsWith("Footer")) {
                footer = child;
            } else if (content == null) {
                content = child;
            }
        }
        showState();
        RecyclerView list = findList(content);
        scrollTarget = list != null ? list : content;
        if (list != null) {
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        autoLoadMore();
                    }
                }
            });
        }
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public RefreshState getState() {
        return state;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Load-more turns on with a listener unless the code set it itself. */
    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        manualLoadMore = true;
        return this;
    }

    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    /** False while a refresh or load-more runs, or when refresh is off. */
    public boolean autoRefresh(int delayed) {
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        state = RefreshState.Refreshing;
        showState();
        // The real layout animates the header open before calling onRefresh; this stub only waits
        // for the delay.
        postDelayed(() -> {
            if (state == RefreshState.Refreshing && refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        }, delayed);
        return true;
    }

    private void autoLoadMore() {
        if (state != RefreshState.None || !enableLoadMore) {
            return;
        }
        state = RefreshState.Loading;
        showState();
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> finish(RefreshState.Refreshing), delayed);
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    public SmartRefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> finish(RefreshState.Loading), delayed);
        return this;
    }

    /** Ends a load-more that is still running, so the next scroll to the end loads again. */
    public void resetLoadState() {
        finish(RefreshState.Loading);
    }

    private void finish(RefreshState running) {
        if (state == running) {
            // The real layout passes through RefreshFinish or LoadFinish while the header or
            // footer plays its finish animation; in this stub the state goes straight back to
            // None.
            state = RefreshState.None;
            showState();
        }
    }

    private void showState() {
        if (header != null) {
            header.setVisibility(state == RefreshState.Refreshing ? VISIBLE : GONE);
        }
        if (footer != null) {
            footer.setVisibility(state == RefreshState.Loading ? VISIBLE : GONE);
        }
    }

    private boolean pulledDown(MotionEvent ev) {
        return enableRefresh && state == RefreshState.None && ev.getY() - downY > touchSlop
                && (scrollTarget == null || !scrollTarget.canScrollVertically(-1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            dragging = pulledDown(ev);
        }
        return dragging;
    }

    /** A pull down released past the touch slop, while the content is at its top, refreshes. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return enableRefresh;
            case MotionEvent.ACTION_MOVE:
                dragging = dragging || pulledDown(ev);
                return true;
            case MotionEvent.ACTION_UP:
                // The real layout moves the content with the drag and refreshes only when the
                // header is pulled past its trigger height, not just past the touch slop.
                if (dragging && pulledDown(ev)) {
                    autoRefresh(0);
                }
                dragging = false;
                return true;
            default:
                dragging = false;
                return true;
        }
    }
}
