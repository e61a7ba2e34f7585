/*
 * Records each changed order setting in the fragment's shared settingValues map, replacing any
 * earlier value for the key. Unlike the switch and time listeners, it doesn't call saveSetting.
 */
package com.cybetra.yami.ui.user.fragment;

import com.cybetra.yami.ui.payorder.widget.OrderSettingItemView;

class SettingChangeListener implements OrderSettingItemView.SettingChangeCallback {
    final OrderSetFragment fragment;

    SettingChangeListener(final OrderSetFragment orderSetFragment) {
        this.fragment = orderSetFragment;
    }

    @Override
    public void onSettingChanged(final String key, final String value) {
        this.fragment.settingValues.put(key, value);
    }
}
