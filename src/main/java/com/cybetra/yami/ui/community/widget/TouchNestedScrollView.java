/*
 * On the down event of each touch passing through this scroll view, hides the soft keyboard for
 * whichever view of the set activity has focus, then lets NestedScrollView decide on interception
 * as usual.
 */
package com.cybetra.yami.ui.community.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.widget.NestedScrollView;

/**
 * The scrolling content of the detail page: touching it closes the soft keyboard of its activity.
 */
public class TouchNestedScrollView extends NestedScrollView {

    private Activity mAc;

    public TouchNestedScrollView(Context context) {
        super(context);
    }

    public TouchNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmAc(Activity activity) {
        // Until an activity is set, touches hide nothing.
        mAc = activity;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && mAc != null) {
            View focus = mAc.getCurrentFocus();
            if (focus != null) {
                InputMethodManager imm = (InputMethodManager) mAc.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
        // Returning super's result keeps scrolling and touches to children as they were; the
        // keyboard is hidden only as a side effect.
        return super.onInterceptTouchEvent(ev);
    }
}
