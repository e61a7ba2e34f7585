/*
 * Shows a single 36 dp avatar of the room's top giver, starting with the icon_man image until
 * setMogul loads a head URL. A tap anywhere on the view posts the rank event with the room id. The
 * fragment manager is only stored here and handed back to callers.
 */
package com.cybetra.yami.ui.chatroom.view.view;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.ui.live.im.utils.ImUtils;
import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.quatatec.plus.statistic.util.EventPoster;

/** The room's top giver ("大魔王") beside the host's seat; a tap opens the room's rank list. */
public class MogulView extends FrameLayout {
    private final DynamicImageView avatar;
    private FragmentManager fragmentManager;

    public MogulView(Activity activity) {
        super(activity);
        avatar = new DynamicImageView(activity);
        int size = DensityUtils.dp2px(activity, 36);
        avatar.setImageResource(R.mipmap.icon_man);
        addView(avatar, new LayoutParams(size, size));
        // ImUtils.roomId is read when the tap happens, so the event carries the room that is
        // current at that moment, not at construction.
        setOnClickListener(v -> EventPoster.post("ON_CLICK_LIVE_RANK", ImUtils.roomId));
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public void setMogul(String headUrl) {
        avatar.load(headUrl, R.mipmap.icon_man, R.mipmap.icon_man);
    }
}
