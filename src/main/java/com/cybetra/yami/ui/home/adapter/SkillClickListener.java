/*
 * Forwards a tap on an expert skill to the adapter's skillClickListener, passing the skill
 * captured at bind time. Nothing happens while no listener is set.
 */
package com.cybetra.yami.ui.home.adapter;

import android.view.View;

import com.cybetra.yami.common.listener.SafeClickListener;
import com.cybetra.yami.ui.home.bean.CustomerHomeBean;

class SkillClickListener extends SafeClickListener {
    final ExpertSkillAdapter adapter;
    final CustomerHomeBean.ExpertSkillBean skill;

    SkillClickListener(ExpertSkillAdapter adapter, CustomerHomeBean.ExpertSkillBean bean) {
        this.adapter = adapter;
        this.skill = bean;
    }

    @Override
    protected void onSingleClick(View view) {
        if (adapter.skillClickListener != null) {
            adapter.skillClickListener.onSkillClick(skill);
        }
    }
}
