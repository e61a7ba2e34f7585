package com.cybetra.yami.ui.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseItemAdapter;
import com.cybetra.yami.ui.user.activity.AuthVoiceNActivity;
import com.cybetra.yami.ui.user.bean.CustomerSkillNewItem;
import com.cybetra.yami.ui.user.bean.DaVSkillBean;
import com.quatatec.plus.statistic.image.ImageLoader;

import java.util.List;

/**
 * One grid of the skill centre: icon and name of each skill. The locked grid shows the lock, and a
 * tap on a locked skill opens its certification (AuthVoiceNActivity).
 */
public class SkillListAdapter extends BaseItemAdapter<CustomerSkillNewItem> {
    /** The account's big-V, real-name and big-V-application states, as the skill centre got them. */
    public int vStatus;
    public int identityStatus;
    public int applyVStatus;
    private boolean locked;

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setSkills(List<CustomerSkillNewItem> skills) {
        setNewData(skills);
    }

    @Override
    protected void bindItem(int position, View itemView, CustomerSkillNewItem skill) {
        ImageLoader.load((ImageView) itemView.findViewById(R.id.iv_cover), skill.icon);
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(skill.skillItemName);
        itemView.findViewById(R.id.iv_lock).setVisibility(locked ? View.VISIBLE : View.GONE);
        if (locked) {
            itemView.setOnClickListener(v -> {
                DaVSkillBean bean = new DaVSkillBean();
                bean.skillId = skill.skillItemId;
                bean.name = skill.skillItemName;
                bean.imageUrl = skill.icon;
                bean.price = skill.skillPrice;
                AuthVoiceNActivity.start(v.getContext(), bean);
            });
        } else {
            itemView.setOnClickListener(null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_skill_list;
    }
}
