/*
 * Applies a skill chosen in OrderSkillAdapter to the fragment's major skill and saves it.
 */
package com.cybetra.yami.ui.user.fragment;

import com.cybetra.yami.ui.payorder.adapter.OrderSkillAdapter;
import com.cybetra.yami.ui.payorder.widget.OrderSettingItemView;
import com.cybetra.yami.ui.user.bean.CustomerSkillNewItem;
import com.cybetra.yami.ui.user.bean.MajorSkill;
import com.cybetra.yami.ui.user.bean.SkillInfoNewOuter;

class OrderSkillSelectListener implements OrderSkillAdapter.SkillSelectCallback {
    final OrderSetFragment fragment;

    OrderSkillSelectListener(final OrderSetFragment orderSetFragment) {
        this.fragment = orderSetFragment;
    }

    @Override
    public void onSkillSelected(final CustomerSkillNewItem customerSkillNewItem) {
        // Nothing happens unless both skillInfo and its majorSkill are present.
        final SkillInfoNewOuter skillInfo = this.fragment.skillInfo;
        if (skillInfo != null) {
            final MajorSkill majorSkill = skillInfo.majorSkill;
            if (majorSkill != null) {
                // The name, item id and customer skill id are written into majorSkill in place.
                // skillInfo therefore already holds the new choice when selectSkill runs and when
                // saveSetting runs with code "3001".
                majorSkill.skillName = customerSkillNewItem.skillItemName;
                majorSkill.skillItemId = customerSkillNewItem.skillItemId;
                majorSkill.customerSkillId = customerSkillNewItem.customerSkillId;
                this.fragment.selectSkill(majorSkill.skillItemId, majorSkill.skillName);
                this.fragment.saveSetting((OrderSettingItemView) null, "3001");
            }
        }
    }
}
