package com.cybetra.yami.common.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import com.cybetra.yami.R;

/**
 * A dialog in the middle of the screen, 80 % of its width; the caller sets its content view.
 */
public class BaseCenterDialog extends Dialog {

    public BaseCenterDialog(Context context) {
        super(context, R.style.custom_dialog);
    }

    @Override
    public void show() {
        super.show();
        BaseBottomDialog.place(getWindow(), Gravity.CENTER, (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f));
    }
}
