/*
 * Keeps only one skill expanded in the order settings list by collapsing every other row.
 */
package com.cybetra.yami.ui.user.fragment;

import android.text.TextUtils;

import com.cybetra.yami.ui.payorder.widget.OrderSettingItemView;
import com.cybetra.yami.ui.user.bean.CustomerSkillNewItem;

class SkillItemSelectedListener implements OrderSettingItemView.SkillSelectCallback {
    final OrderSetFragment fragment;

    SkillItemSelectedListener(final OrderSetFragment orderSetFragment) {
        this.fragment = orderSetFragment;
    }

    @Override
    public void hideOtherSkills(final CustomerSkillNewItem customerSkillNewItem) {
        final int childCount = this.fragment.mOrderSetLy.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            // The cast assumes each child of mOrderSetLy is an OrderSettingItemView; any other
            // child type throws ClassCastException.
            final OrderSettingItemView orderSettingItemView = (OrderSettingItemView)this.fragment.mOrderSetLy.getChildAt(i);
            // TextUtils.equals treats two null ids as equal, so the selected row and any row
            // sharing its id keep their state.
            if (orderSettingItemView != null && !TextUtils.equals(customerSkillNewItem.skillItemId, orderSettingItemView.skillItem.skillItemId)) {
                orderSettingItemView.setIsShowContent(false);
            }
        }
    }
}
