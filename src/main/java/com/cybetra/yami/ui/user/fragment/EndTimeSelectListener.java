/*
 * Applies a picked end-of-service time. The "hour:minute" text always goes to mEndTimeTv. When the
 * fragment has skillInfo loaded, the text is also stored on skillInfo, copied into settingValues
 * and saved at once.
 */
package com.cybetra.yami.ui.user.fragment;

import com.cybetra.yami.common.utils.DialogUtils;
import com.cybetra.yami.ui.payorder.widget.OrderSettingItemView;
import com.cybetra.yami.ui.user.bean.SkillInfoNewOuter;

class EndTimeSelectListener implements DialogUtils.TimePickCallback {
    final OrderSetFragment fragment;

    EndTimeSelectListener(final OrderSetFragment orderSetFragment) {
        this.fragment = orderSetFragment;
    }

    @Override
    public void onEndTimeChanged(final String hour, final String minute) {
        // Both parts are trimmed, so picker values " 9" and "30 " display as "9:30".
        this.fragment.mEndTimeTv.setText(hour.trim() + ":" + minute.trim());
        final SkillInfoNewOuter skillInfo = this.fragment.skillInfo;
        // Without skillInfo only the label changes and nothing is saved.
        if (skillInfo != null) {
            skillInfo.endServiceTimeStr = hour.trim() + ":" + minute.trim();
            this.fragment.settingValues.put("endServiceTimeStr", this.fragment.skillInfo.endServiceTimeStr);
            this.fragment.saveSetting((OrderSettingItemView) null, "4003");
        }
    }
}
