package com.cybetra.yami.ui.user.activity;

import android.view.View;

import com.cybetra.yami.ui.user.adapter.UserAvatarManageAdapter;
import com.cybetra.yami.ui.user.bean.UserAvatarPendantBean;
import com.quatatec.plus.statistic.image.FrameImageLoader;

import java.util.List;

/**
 * A tap on a frame selects it alone and previews it on the avatar; a tap on the selected frame
 * clears the selection (saving then takes the frame off).
 */
class PendantItemClickListener implements UserAvatarManageAdapter.OnItemClickListener {
    final UserAvatarManagerActivity activity;

    PendantItemClickListener(UserAvatarManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        List<UserAvatarPendantBean> pendants = activity.adapter.getData();
        boolean select = !pendants.get(position).isSelected;
        for (int i = 0; i < pendants.size(); i++) {
            pendants.get(i).isSelected = select && i == position;
        }
        activity.adapter.notifyDataSetChanged();
        if (select) {
            activity.mImgMyPendant.setVisibility(View.VISIBLE);
            FrameImageLoader.loadFrame(activity.mImgMyPendant, pendants.get(position).headFrameUrl);
        } else {
            activity.mImgMyPendant.setVisibility(View.GONE);
        }
    }
}
