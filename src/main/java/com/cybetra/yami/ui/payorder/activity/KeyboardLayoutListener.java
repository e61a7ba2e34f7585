/*
 * Runs on layout passes to judge whether the soft keyboard is up. Only when that judgement changes
 * does it shift rlRoot up to keep the input area inside the visible frame, or reset it.
 */
package com.cybetra.yami.ui.payorder.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final CommentActivity activity;
    final View rootView;

    KeyboardLayoutListener(CommentActivity activity,View rootView) {
        this.activity = activity;
        this.rootView = rootView;
    }

    @Override
    public void onGlobalLayout() {

        // The keyboard counts as shown when the visible height is under 80% of the root height,
        // e.g. 1400 / 2000 = 0.7; a zero root height gives Infinity or NaN, both compare false, so
        // it counts as hidden.
        Rect r = new Rect();
        //显示的区域  r 里面
        rootView.getWindowVisibleDisplayFrame(r);
        //显示在窗口的高度
        int visibleHeight = r.bottom - r.top;
        //整个rootView 显示的高度
        int screenHeight = rootView.getHeight();
        //判断键盘是否显示
        boolean show = (double) visibleHeight / screenHeight < 0.8;
        //键盘的状态改变时才调整布局
        if (show != activity.isKeyboardShown) {

            // Assumes rlRoot sits in a RelativeLayout; other params types would fail this cast.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.rlRoot.getLayoutParams();

            if (show) {
                System.out.println("11111");

                int inputTop = activity.getInputTop();
                if (activity.getInputHeight() + inputTop > visibleHeight) {
                    // A negative top margin equal to the overflow, e.g. input top 1300 plus height
                    // 200 against a visible height of 1400 gives -100.
                    int padding= -(inputTop + activity.getInputHeight() - visibleHeight);
                    params.setMargins(0,padding,0,0);
                    activity.rlRoot.setLayoutParams(params);
                }

            } else {
                System.out.println("22222");
                params.setMargins(0,0,0,0);
                activity.rlRoot.setLayoutParams(params);
            }
        }
        // Updated on every pass so the next pass compares against the latest state.
        activity.isKeyboardShown = show;

    }
}
