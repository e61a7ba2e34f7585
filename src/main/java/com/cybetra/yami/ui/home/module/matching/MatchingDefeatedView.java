/*
 * A vertical list with a fixed title at index 0 followed by one text row per recommended user.
 * setData rebuilds the rows, and tapping a row opens that user's personal page.
 */
package com.cybetra.yami.ui.home.module.matching;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybetra.yami.ui.home.activity.PersonalHomePageActivity;
import com.cybetra.yami.ui.home.bean.MatchingRecommendBean;

import java.util.List;

/**
 * Shown when no match was found: the recommended users instead, each opening its personal page.
 */
public class MatchingDefeatedView extends LinearLayout {
    private final TextView titleView;
    private float dotAngle;

    public MatchingDefeatedView(Context context) {
        this(context, null);
    }

    public MatchingDefeatedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setText("暂时没有找到，看看她们吧");
        addView(titleView);
    }

    public void setDot(float angle) {
        dotAngle = angle;
    }

    public void setData(List<MatchingRecommendBean> list) {
        // Keeps only the title. For example, the title plus 3 old rows gives removeViews(1, 3);
        // the title alone gives a count of 0. A null list therefore empties the rows and adds
        // nothing.
        removeViews(1, getChildCount() - 1);
        if (list == null) {
            return;
        }
        for (MatchingRecommendBean bean : list) {
            TextView item = new TextView(getContext());
            item.setText(bean.nickName);
            item.setPadding(0, 12, 0, 12);
            // The lambda captures this row's bean, so each row opens its own user.
            item.setOnClickListener(v -> PersonalHomePageActivity.start(getContext(), bean.customerId, 1));
            addView(item);
        }
    }
}
