/*
 * Popup sized to wrap a white, padded TextView holding the rule's content, on a translucent black
 * background. Being focusable and outside-touchable with a background set lets a tap outside
 * dismiss it; where it appears is up to the caller's show call.
 */
package com.cybetra.yami.ui.home.hotchat;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The gift rank rules, dropped below the help icon; a tap outside closes it.
 */
public class RankRuleHelpPopup extends PopupWindow {

    public RankRuleHelpPopup(Activity activity, GiftRankRule rule) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView content = new TextView(activity);
        content.setText(rule.content);
        content.setTextColor(Color.WHITE);
        content.setPadding(30, 24, 30, 24);
        setContentView(content);
        setBackgroundDrawable(new ColorDrawable(0xCC000000));
        setOutsideTouchable(true);
        setFocusable(true);
    }
}
