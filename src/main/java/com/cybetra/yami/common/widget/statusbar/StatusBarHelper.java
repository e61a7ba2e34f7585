package com.cybetra.yami.common.widget.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * Status bar of full-screen pages: StatusBarHelper of statistic.statusbar (the bar's height) plus
 * apply, which lays the page out under a transparent bar.
 */
public class StatusBarHelper extends com.quatatec.plus.statistic.statusbar.StatusBarHelper {

    public static void apply(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
