package com.cybetra.yami.ui.msg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * A web view that only shows its page: touches go through to the row around it, so tapping the
 * message body opens the message like the rest of the row.
 */
public class NoClickWebview extends WebView {

    public NoClickWebview(Context context) {
        super(context);
    }

    public NoClickWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
