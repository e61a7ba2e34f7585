/*
 * The row builds its own views in code: a header with name and price, and below it a hidden part
 * holding the order-taking switch. A tap on the header toggles that part and, when it opens, asks
 * the page to close the others. Flipping the switch writes the new status into the bound item
 * itself before reporting it, so nothing is reported until setSkillItem has bound an item.
 */
package com.cybetra.yami.ui.payorder.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybetra.yami.common.widget.others.SwitchButton;
import com.cybetra.yami.ui.user.bean.CustomerSkillNewItem;

/**
 * One skill of the order settings: its name and price; tapping the row opens its settings (and
 * the page closes the other skills' through SkillSelectCallback), where the skill's order taking
 * is switched on or off: reported as "switchStatus_<customerSkillId>" = "1" or "0".
 */
public class OrderSettingItemView extends LinearLayout {
    /**
     * Public and changed in place by the switch, so any holder of the same item sees the new
     * switchStatus.
     */
    public CustomerSkillNewItem skillItem;
    private final TextView nameView;
    private final TextView priceView;
    private final LinearLayout contentView;
    private final SwitchButton switchView;
    private SettingChangeCallback settingChangeCallback;
    private SkillSelectCallback skillSelectCallback;

    public interface SettingChangeCallback {
        void onSettingChanged(String key, String value);
    }

    public interface SkillSelectCallback {
        void hideOtherSkills(CustomerSkillNewItem customerSkillNewItem);
    }

    public OrderSettingItemView(Context context) {
        this(context, null);
    }

    public OrderSettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(padding, padding, padding, padding);
        nameView = new TextView(context);
        nameView.setTextColor(Color.parseColor("#21256F"));
        header.addView(nameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        priceView = new TextView(context);
        priceView.setTextColor(Color.parseColor("#8F92B7"));
        header.addView(priceView);
        addView(header);
        contentView = new LinearLayout(context);
        contentView.setGravity(Gravity.CENTER_VERTICAL);
        contentView.setPadding(padding, 0, padding, padding);
        TextView label = new TextView(context);
        label.setText("接单");
        contentView.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        switchView = new SwitchButton(context);
        contentView.addView(switchView);
        contentView.setVisibility(GONE);
        addView(contentView);
        header.setOnClickListener(v -> {
            // Anything not VISIBLE counts as closed, so a tap opens it; only opening, not closing,
            // notifies the callback.
            boolean show = contentView.getVisibility() != VISIBLE;
            setIsShowContent(show);
            if (show && skillSelectCallback != null && skillItem != null) {
                skillSelectCallback.hideOtherSkills(skillItem);
            }
        });
        switchView.setOnCheckedChangeListener((button, checked) -> {
            if (skillItem != null) {
                // The key carries the skill's id so one callback can tell the skills apart, e.g.
                // "switchStatus_42" with "1" when switched on.
                skillItem.switchStatus = checked ? "1" : "0";
                if (settingChangeCallback != null) {
                    settingChangeCallback.onSettingChanged("switchStatus_" + skillItem.customerSkillId, skillItem.switchStatus);
                }
            }
        });
    }

    public void setSkillItem(CustomerSkillNewItem item) {
        // skillItem is cleared while setChecked runs: should that fire the switch listener, it
        // finds no item and neither writes into the old item nor reports a change; only then is
        // the new item stored.
        skillItem = null;
        nameView.setText(item.skillItemName);
        priceView.setText(TextUtils.isEmpty(item.skillPrice) ? "" : item.skillPrice);
        // Only "1" means on; null or any other status shows off.
        switchView.setChecked(TextUtils.equals("1", item.switchStatus));
        skillItem = item;
    }

    public void setSettingChangeCallback(SettingChangeCallback callback) {
        settingChangeCallback = callback;
    }

    public void setSkillSelectCallback(SkillSelectCallback callback) {
        skillSelectCallback = callback;
    }

    /**
     * Changes visibility only; unlike a header tap it never notifies the other skills.
     */
    public void setIsShowContent(boolean show) {
        contentView.setVisibility(show ? VISIBLE : GONE);
    }
}
