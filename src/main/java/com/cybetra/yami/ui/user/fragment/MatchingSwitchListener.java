/*
 * Saves the matching switch as soon as it flips. The state is stored as the text "true" or "false"
 * under "MatchingSwitch" in settingValues, then saveSetting runs with no item view and no code.
 */
package com.cybetra.yami.ui.user.fragment;

import android.widget.CompoundButton;

import com.quatatec.plus.statistic.log.AppLogger;
import com.cybetra.yami.ui.payorder.widget.OrderSettingItemView;

class MatchingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final OrderSetFragment fragment;

    MatchingSwitchListener(final OrderSetFragment orderSetFragment) {
        this.fragment = orderSetFragment;
    }

    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        AppLogger.debug("isChecked=" + isChecked);
        this.fragment.settingValues.put("MatchingSwitch", "" + isChecked);
        this.fragment.saveSetting((OrderSettingItemView) null, (String) null);
    }
}
