package com.cybetra.yami.ui.user.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseItemAdapter;
import com.cybetra.yami.ui.user.activity.AuthVoiceNActivity;
import com.cybetra.yami.ui.user.activity.JoinAnchorActivity;
import com.cybetra.yami.ui.user.activity.UserAuthenticationActivity;
import com.cybetra.yami.ui.user.activity.UserAuthenticationCardActivity2;
import com.cybetra.yami.ui.user.bean.CustomerSkillNewItem;
import com.cybetra.yami.ui.user.bean.DaVSkillBean;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.quatatec.plus.statistic.toast.ToastHelper;

import java.util.List;

/**
 * One grid of the skill centre: icon and name of each skill. The locked grid shows the lock, and a
 * tap on a locked skill opens its certification (AuthVoiceNActivity) once the account may apply.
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
                // As the mine menu's apply entries: real-name authentication first (0 none, 3
                // refused: its page; 1 under review: wait), then the application to be a voice
                // actor unless one is or has applied, then the skill's certification.
                if (identityStatus == 0) {
                    v.getContext().startActivity(new Intent(v.getContext(), UserAuthenticationCardActivity2.class).putExtra("params_type", 2));
                    return;
                } else if (identityStatus == 3) {
                    v.getContext().startActivity(new Intent(v.getContext(), UserAuthenticationActivity.class).putExtra("params_refer_url", 1));
                    return;
                } else if (identityStatus == 1) {
                    ToastHelper.show(v.getContext().getString(R.string.msg_authing_real_name));
                    return;
                } else if (vStatus != 2 && applyVStatus == 0) {
                    JoinAnchorActivity.start(v.getContext(), applyVStatus, 1);
                    return;
                }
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
