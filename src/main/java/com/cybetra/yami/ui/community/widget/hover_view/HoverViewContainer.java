/*
 * A FrameLayout that hosts one HoverView child and moves it vertically between the FILL, HOVER and
 * CLOSE states, each of which yields a top offset for that child. Touches go to a DragHelper,
 * which captures only the hover view, keeps it no higher than the FILL top and, on release, snaps
 * it to the nearer neighbouring state through animateToState. setState records the state and
 * either slides the view there, with computeScroll driving the settling frame by frame, or offsets
 * it at once. onLayout reapplies the current state without animation after every layout pass.
 */
package com.cybetra.yami.ui.community.widget.hover_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.quatatec.plus.statistic.drag.DragHelper;

public class HoverViewContainer extends FrameLayout implements HoverStateController {
    
    private static final float DRAG_SENSITIVITY = 1.0f;

    private DragHelper dragHelper;
    private DragCallback dragCallback = new DragCallback();
    /**
     * Starts as CLOSE, so the first layout places the hover view at the CLOSE top.
     */
    private ViewState state = ViewState.CLOSE;

    private HoverView hoverView;
    private Context context;
    private final String tag = HoverViewContainer.class.getSimpleName();

    /**
     * Zero-sized HoverView used as hoverView when inflation finds no HoverView child, so hoverView
     * is set after onFinishInflate.
     */
    HoverView placeholder;

    public HoverViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HoverViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public HoverViewContainer(Context context) {
        super(context);
        init(context);
    }

    /**
     * The state computes its top from the current hoverView, which is assigned in onFinishInflate.
     */
    int getStateTop(ViewState state) {
        return state.getTop(hoverView);
    }

    @Override
    public void computeScroll() {
        // Advances the running slide one step; reposting while it reports more work keeps the
        // animation going until settling ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public ViewState getState() {
        return state;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        hoverView = findHoverView();
        // With no HoverView child, the zero-sized placeholder is attached so it is laid out and
        // offset like a real child.
        if (hoverView == placeholder) {
            addView(placeholder);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Lets the drag helper decide whether a gesture over the children should be taken from
        // them.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // super.onLayout puts children back at their layout positions, so the current state's
        // offset is reapplied immediately, without animation.
        setState(state, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this container, so the helper
        // sees the moves and the release.
        return true;
    }

    private void init(Context context) {
        this.context = context;
        dragHelper = DragHelper.create(this, DRAG_SENSITIVITY, dragCallback);
        dragHelper.setEdgeTrackingEnabled(8);

        placeholder = new HoverView(context);
        placeholder.setLayoutParams(new LayoutParams(0, 0));
    }

    private void smoothSlideTo(int top) {
        dragHelper.smoothSlideViewTo(hoverView, 0, top);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    private HoverView findHoverView() {
        // The first HoverView child in index order wins; later ones are not dragged or positioned
        // by state.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof HoverView) {
                return (HoverView) getChildAt(i);
            }
        }
        return placeholder;
    }

    /**
     * Takes the target top for a state; the value passed on is the distance from the hover view's
     * current top.
     */
    private void offsetHoverView(int topAfttop) {
        ViewCompat.offsetTopAndBottom(hoverView, topAfttop - hoverView.getTop());
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void animateToState(ViewState state) {
        setState(state, true);
    }

    @Override
    public void setState(ViewState state, boolean stopAtMoveTop) {
        this.state = state;
        if (stopAtMoveTop) {
            smoothSlideTo(getStateTop(state));
        } else {
            offsetHoverView(getStateTop(state));
        }
    }

    private class DragCallback extends DragHelper.Callback {

        private void snapIfInRange(ViewState start, ViewState end, int top) {
            int startTop = getStateTop(start);
            int endTop = getStateTop(end);

            // Acts only when the release top lies in the closed range from startTop to endTop; the
            // nearer end wins, with an integer midpoint. Example: startTop 100 and endTop 500 give
            // midpoint 300, so top 350 snaps to end and 299 to start.
            if (top >= startTop && top <= endTop) {
                animateToState(top >= (startTop + endTop) / 2 ? end : start);
            }
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the hover view is ever captured; other children are never dragged.
            return child == hoverView;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Return max(top, FILL.top)
            return child == hoverView ? Math.max(top, ViewState.FILL.getTop(hoverView)) : top;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            if (releasedChild == hoverView) {
                int top = releasedChild.getTop();
                // With tops ordered FILL ≤ HOVER ≤ CLOSE, a release exactly at the HOVER top
                // matches both ranges and each call picks HOVER. A top outside both ranges starts
                // no animation and the view stays where it was released.
                snapIfInRange(ViewState.FILL, ViewState.HOVER, top);
                snapIfInRange(ViewState.HOVER, ViewState.CLOSE, top);
            }
        }
    }
}
