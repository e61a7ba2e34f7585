package com.cybetra.yami.common.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.cybetra.yami.R;

/**
 * A dialog along the bottom of the screen, as wide as the screen; the caller sets its content
 * view and shows it. Tapping outside closes it.
 */
public class BaseBottomDialog extends Dialog {

    public BaseBottomDialog(Context context) {
        super(context, R.style.custom_dialog);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        super.show();
        place(getWindow(), Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    static void place(Window window, int gravity, int width) {
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
