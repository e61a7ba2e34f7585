/*
 * Lays out one wrap-content TextView, vertically centred in a LinearLayout and coloured from the
 * color_ff5d00 resource; setSkillInfo copies the detail's skill name into it and may be called
 * again to change it.
 */
package com.cybetra.yami.ui.community.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.community.bean.DynamicDetailVo;

/**
 * The skill a dynamic is linked to, on the detail page.
 */
public class DynamicSkillView extends LinearLayout {

    private final TextView skillText;

    public DynamicSkillView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        skillText = new TextView(context);
        skillText.setTextColor(getResources().getColor(R.color.color_ff5d00));
        addView(skillText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setSkillInfo(DynamicDetailVo detail) {
        // Needs a non-null detail.
        skillText.setText(detail.getSkillName());
    }
}
