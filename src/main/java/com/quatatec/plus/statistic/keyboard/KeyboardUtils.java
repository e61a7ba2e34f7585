package com.quatatec.plus.statistic.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;

public class KeyboardUtils {

    /** Height of the soft keyboard now open over the context's activity, 0 when none is. */
    public static int getKeyboardHeight(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return 0;
        }
        View root = ((Activity) context).getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        return Math.max(0, root.getRootView().getHeight() - visible.bottom);
    }
}
