package com.cybetra.yami.common.base;

import android.content.Context;
import android.view.WindowManager;

/**
 * A bottom dialog holding an input field: it opens with the keyboard shown and moves up with it.
 */
public class BaseBottomWithKeyBoardDialog extends BaseBottomDialog {

    public BaseBottomWithKeyBoardDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        super.show();
        if (getWindow() != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }
}
