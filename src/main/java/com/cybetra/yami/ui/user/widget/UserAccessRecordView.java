package com.cybetra.yami.ui.user.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The visitors entry of the mine tab: the number of visits, and below it how many are new since
 * the list was last opened (hidden when none).
 */
public class UserAccessRecordView extends LinearLayout {
    private final TextView countView;
    private final TextView newView;

    public UserAccessRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        countView = new TextView(context);
        countView.setTextSize(16);
        countView.setTextColor(Color.parseColor("#262626"));
        countView.setText("0");
        addView(countView);
        TextView label = new TextView(context);
        label.setTextSize(12);
        label.setTextColor(Color.parseColor("#999999"));
        label.setText("访客");
        addView(label);
        newView = new TextView(context);
        newView.setTextSize(10);
        newView.setTextColor(Color.parseColor("#FF2F31"));
        newView.setVisibility(GONE);
        addView(newView);
    }

    /**
     * @param total    all visits
     * @param newCount visits not yet seen; 0 hides the new marker
     */
    public void setAccessNumber(int total, int newCount) {
        countView.setText(String.valueOf(total));
        newView.setText("+" + newCount);
        newView.setVisibility(newCount > 0 ? View.VISIBLE : View.GONE);
    }
}
