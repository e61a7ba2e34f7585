/*
 * Watches layout passes of a root view to judge whether the soft keyboard is open. When that state
 * flips, it lifts the fragment's line_content by a negative top margin or puts it back. The last
 * state seen is kept in fragment.keyboardShown.
 */
package com.cybetra.yami.ui.user.fragment;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ExchangeYfFragment fragment;
    final View rootView;

    KeyboardLayoutListener(final ExchangeYfFragment exchangeYfFragment, final View rootView) {
        fragment = exchangeYfFragment;
        this.rootView = rootView;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int screenHeight = rect.bottom - rect.top;
        // Visible frame height over full root height; e.g. 1000 visible of 1600 gives 0.625, which
        // is below 0.8, so the keyboard counts as open.
        double result = (double) screenHeight / (double) rootView.getHeight();
        double limit = 0.8;
        boolean isOpen;
        if (result < limit) {
            isOpen = true;
        } else {
            isOpen = false;
        }

        // Margins change only on a transition, so repeated layout passes in the same state do
        // nothing.
        if (isOpen != fragment.keyboardShown) {
            //键盘状态变化时（开或关）的处理
            FrameLayout.LayoutParams params =(FrameLayout.LayoutParams) fragment.line_content.getLayoutParams();
            if (isOpen) {
                System.out.println("11111");
                int chongzhiHeight = fragment.getRechargeHeight();
                if (chongzhiHeight + fragment.getExtraHeight() > screenHeight) {
                    // The overflow becomes a negative top margin; e.g. 900 + 200 extra on a
                    // 1000-high frame gives 100, lifting the content 100 pixels.
                    int margin = chongzhiHeight + fragment.getExtraHeight() - screenHeight;
                    params.setMargins(0, -margin, 0, 0);
                    fragment.line_content.setLayoutParams(params);
                }
            } else {
                params.setMargins(0, 0, 0, 0);
                fragment.line_content.setLayoutParams(params);
            }
        }
        fragment.keyboardShown = isOpen;
    }
}
