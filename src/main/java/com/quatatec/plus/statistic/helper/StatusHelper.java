package com.quatatec.plus.statistic.helper;

import android.app.Activity;
import android.view.View;

/** Dark status bar icons over the main screen's light pages, while the screen is registered. */
public class StatusHelper {

    private Activity activity;

    public void register(Activity activity) {
        this.activity = activity;
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void unregister() {
        if (activity != null) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            activity = null;
        }
    }
}
