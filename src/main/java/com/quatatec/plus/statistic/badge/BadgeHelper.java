package com.quatatec.plus.statistic.badge;

import android.view.View;
import android.widget.TextView;

/** An unread badge: hidden at 0, a bare dot, or the count (above 99 shown as "99+"). */
public class BadgeHelper {

    public static void showCount(TextView badge, boolean dotOnly, int count) {
        if (badge == null) {
            return;
        }
        if (count <= 0) {
            badge.setVisibility(View.GONE);
            return;
        }
        badge.setVisibility(View.VISIBLE);
        badge.setText(dotOnly ? "" : count > 99 ? "99+" : String.valueOf(count));
    }
}
