/*
 * Binds one user row per AttentionAndFansBean into the item_attention_and_fans layout, filling
 * avatar, frame, name, gender badge, age, signature and an online or room status icon. The Context
 * and PartyInviteService given to the constructor are kept in package-private fields so that
 * RoomEnterListener, created for each row in bindItem, can read them when the find button is
 * tapped. Each view that bindItem toggles is set on both branches, so a recycled row never keeps
 * the previous bean's state.
 */
package com.cybetra.yami.ui.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.quatatec.plus.statistic.image.FrameImageLoader;
import com.quatatec.plus.statistic.userpresenter.PartyInviteService;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseItemAdapter;
import com.cybetra.yami.ui.user.bean.AttentionAndFansBean;

public class AttentionAndFansAdapter extends BaseItemAdapter<AttentionAndFansBean> {

    /**
     * Read by RoomEnterListener to enter a party room when roomType is 2.
     */
    PartyInviteService partyHelper;
    /**
     * Read by RoomEnterListener as the Context for launching room and game activities.
     */
    Context context;

    public AttentionAndFansAdapter(Context context, PartyInviteService partyHelper) {
        this.context = context;
        this.partyHelper = partyHelper;
    }

    /**
     * Called for each visible row with that row's bean; all nine view ids must exist in the
     * layout, since every findViewById result is used without a null check.
     */
    @Override
    protected void bindItem(int position, View convertView, AttentionAndFansBean bean) {
        DynamicImageView ivHead = convertView.findViewById(R.id.iv_head);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        LinearLayout layoutSex = convertView.findViewById(R.id.gender_ly);
        ImageView ivSex = convertView.findViewById(R.id.sale_label_iv);
        TextView tvAge = convertView.findViewById(R.id.tv_age);
        TextView tvSign = convertView.findViewById(R.id.tv_sign);
        ImageView ivAvatarPendant = convertView.findViewById(R.id.img_avatar_pendant);
        ImageView ivFind = convertView.findViewById(R.id.iv_find);
        ImageView ivUserOnline = convertView.findViewById(R.id.ivUserOnline);

        // onlineState 0 hides the status icon and any other value shows it. roomType then picks
        // the image: 1 to 9 each map to their own drawable, and anything else falls through to the
        // plain online point, for example an online user with roomType 0.
        if (bean.onlineState == 0) {
            ivUserOnline.setVisibility(View.GONE);
        } else {
            ivUserOnline.setVisibility(View.VISIBLE);
            if (bean.roomType == 1) {
                ivUserOnline.setImageResource(R.drawable.ic_state_in_live);
            } else if (bean.roomType == 2) {
                ivUserOnline.setImageResource(R.drawable.ic_state_in_party);
            } else if (bean.roomType == 3) {
                ivUserOnline.setImageResource(R.drawable.ic_state_in_game);
            } else if (bean.roomType == 4) {
                ivUserOnline.setImageResource(R.drawable.ic_state_in_hider);
            } else if (bean.roomType == 5) {
                ivUserOnline.setImageResource(R.drawable.ic_state_in_wolf);
            } else if (bean.roomType == 6) {
                ivUserOnline.setImageResource(R.drawable.ic_state_in_guess);
            } else if (bean.roomType == 7) {
                ivUserOnline.setImageResource(R.drawable.icon_msg_invite_bomb_game);
            } else if (bean.roomType == 8) {
                ivUserOnline.setImageResource(R.drawable.icon_msg_invite_billiards_game);
            } else if (bean.roomType == 9) {
                ivUserOnline.setImageResource(R.drawable.icon_msg_invite_fivechess_game);
            } else {
                ivUserOnline.setImageResource(R.drawable.ic_online_point);
            }
            
        }

        // A null or empty signName falls back to a fixed placeholder text.
        if (!TextUtils.isEmpty(bean.signName)) {
            tvSign.setText(bean.signName);
        } else {
            tvSign.setText("Ta很懒，什么都没有留下");
        }

        //当可以跳转到游戏时显示查找按钮
        if (bean.roomType > 0) {
            // Any positive roomType shows the find button, including values above 9 that have no
            // icon of their own; RoomEnterListener shows a toast for those. A new listener is set
            // on each bind so the click always uses this row's bean.
            ivFind.setVisibility(View.VISIBLE);
            ivFind.setOnClickListener(new RoomEnterListener(this, bean));
        } else {
            // Hidden for zero or negative roomType; a gone view takes no clicks, so a listener
            // left from an earlier bind is never triggered.
            ivFind.setVisibility(View.GONE);
        }

        //加载挂件
        if (TextUtils.isEmpty(bean.headFrameUrl)) {
            // With no frame URL the pendant overlay is hidden, so a recycled row does not keep a
            // previous user's frame.
            ivAvatarPendant.setVisibility(View.GONE);
        } else {
            ivAvatarPendant.setVisibility(View.VISIBLE);
            FrameImageLoader.load(ivAvatarPendant, bean.headFrameUrl);
        }
        ivHead.loadImage(bean.headPortraitUrl, R.drawable.iv_default_user);
        tvName.setText(bean.nickName);
        // Only the exact string "1" selects the male badge and icon; "0", "2", null or any other
        // value gets the female styling.
        boolean isMan = TextUtils.equals("1", bean.sex);
        layoutSex.setBackgroundResource(isMan ? R.drawable.man_label_bg : R.drawable.weman_label_bg);
        ivSex.setImageResource(isMan ? R.drawable.man_icon : R.drawable.iv_woman_icon);
        // A null or empty age shows "0" rather than a blank field.
        if (TextUtils.isEmpty(bean.age)) {
            tvAge.setText("0");
        } else {
            tvAge.setText(bean.age);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_attention_and_fans;
    }
}
