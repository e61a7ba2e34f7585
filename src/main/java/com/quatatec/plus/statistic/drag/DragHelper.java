/*
 * Wraps an androidx ViewDragHelper behind a private constructor: create builds one for a parent
 * with a sensitivity and a callback, and each method forwards to it unchanged. The container feeds
 * it touch events through shouldInterceptTouchEvent and processTouchEvent.
 */
package com.quatatec.plus.statistic.drag;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.customview.widget.ViewDragHelper;

/** Dragging children of a container (androidx ViewDragHelper). */
public class DragHelper {

    private final ViewDragHelper helper;

    private DragHelper(ViewDragHelper helper) {
        this.helper = helper;
    }

    /**
     * A higher sensitivity makes the helper start a drag after less finger movement.
     */
    public static DragHelper create(ViewGroup parent, float sensitivity, Callback callback) {
        return new DragHelper(ViewDragHelper.create(parent, sensitivity, callback));
    }

    /**
     * Returns true while a settle started by smoothSlideViewTo is still running; each call
     * advances it one step.
     */
    public boolean continueSettling(boolean deferCallbacks) {
        return helper.continueSettling(deferCallbacks);
    }

    public boolean shouldInterceptTouchEvent(MotionEvent event) {
        return helper.shouldInterceptTouchEvent(event);
    }

    public void processTouchEvent(MotionEvent event) {
        helper.processTouchEvent(event);
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        helper.setEdgeTrackingEnabled(edgeFlags);
    }

    public boolean smoothSlideViewTo(View child, int left, int top) {
        return helper.smoothSlideViewTo(child, left, top);
    }

    /** What the container decides while a child is dragged. */
    public abstract static class Callback extends ViewDragHelper.Callback {
    }
}
