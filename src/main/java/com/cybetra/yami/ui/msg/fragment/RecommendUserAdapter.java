/*
 * Binds each recommended user to a fixed-width card with avatar, nickname, sex icon and status
 * line, and turns a tap into entering that user's current room or opening their profile. The card
 * width comes from the fragment's itemWidth and party rooms go through the fragment's presenter,
 * so binding relies on the fragment having run initData. Status text and tap target are both
 * chosen by roomType, with the values 1 to 9 driving both.
 */
package com.cybetra.yami.ui.msg.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatec.lib_component_common.widget.CircleImageView;
import com.quatatec.plus.statistic.util.ToastUtils;
import com.quatatec.plus.statistic.image.FrameImageLoader;
import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.NSMap;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.game.activity.BilliardsActivity;
import com.cybetra.yami.ui.game.activity.BombCatActivity;
import com.cybetra.yami.ui.game.activity.CanvasActivity;
import com.cybetra.yami.ui.game.activity.FivechessActivity;
import com.cybetra.yami.ui.game.activity.GuessActivity;
import com.cybetra.yami.ui.game.activity.HiderActivity;
import com.cybetra.yami.ui.game.activity.WolfActivity;
import com.cybetra.yami.ui.home.activity.PersonalHomePageActivity;
import com.cybetra.yami.ui.live.view.activity.AudienceActivity;
import com.cybetra.yami.ui.user.bean.AttentionAndFansBean;

class RecommendUserAdapter extends BaseQuickAdapter<AttentionAndFansBean, BaseViewHolder> {
    final ConversationListFragment fragment;

    RecommendUserAdapter(ConversationListFragment fragment, int layoutResId) {
        super(layoutResId);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionAndFansBean item) {
        View view = helper.itemView;
        RelativeLayout rlRecommendRoot = view.findViewById(R.id.rl_recommend_root);
        ViewGroup.LayoutParams params = rlRecommendRoot.getLayoutParams();
        LinearLayout.LayoutParams pa = (LinearLayout.LayoutParams) params;
        // Sets each card to the fragment's quarter-screen width; the cast assumes the card sits in
        // a LinearLayout.
        pa.width = (int) fragment.itemWidth;

        CircleImageView ivAvatar = view.findViewById(R.id.iv_recommend_avatar);
        ImageView ivSex = view.findViewById(R.id.iv_recommend_sex);
        TextView tvNick = view.findViewById(R.id.iv_recommend_nick);
        TextView tvDesc = view.findViewById(R.id.iv_recommend_desc);
        tvNick.setText(item.nickName);
        FrameImageLoader.loadImage(ivAvatar, item.headPortraitUrl, R.drawable.iv_default_user);
        // Sex "1" gets the male icon; any other value, null included, gets the other icon.
        ivSex.setImageResource("1".equals(item.sex) ? R.mipmap.icon_canvas_user_sex_man : R.mipmap.icon_canvas_user_sex_wuman);
        // Only onlineState 0 with roomType 0 reads 在线. Any roomType from 1 to 9 shows its game
        // text whatever the online state; anything else, such as onlineState 1 with roomType 0, or
        // roomType 10, falls through to offlineDesc.
        if ((item.onlineState == 0 && item.roomType == 0)) {
            tvDesc.setText("在线");
            tvDesc.setTextColor(mContext.getResources().getColor(R.color.color_8F92B7));
        } else {
            if (item.roomType == 1) {
                tvDesc.setText("正在玩听听");
                tvDesc.setTextColor(mContext.getResources().getColor(R.color.color_11E682));
            } else if (item.roomType == 2) {
                tvDesc.setText("正在玩派对");
                tvDesc.setTextColor(mContext.getResources().getColor(R.color.color_FFA627));
            } else if (item.roomType == 3) {
                tvDesc.setText("正在玩你画我猜");
                tvDesc.setTextColor(mContext.getResources().getColor(R.color.color_867BFF));
            } else if (item.roomType == 4) {
                tvDesc.setText("正在玩谁是卧底");
                tvDesc.setTextColor(mContext.getResources().getColor(R.color.color_867BFF));
            } else if (item.roomType == 5) {
                tvDesc.setText("正在玩狼人杀");
                tvDesc.setTextColor(mContext.getResources().getColor(R.color.color_867BFF));
            } else if (item.roomType == 6) {
                tvDesc.setText("正在玩你说我猜");
                tvDesc.setTextColor(mContext.getResources().getColor(R.color.color_867BFF));
            } else if (item.roomType == 7) {
                tvDesc.setText("正在玩闪弹猫");
                tvDesc.setTextColor(mContext.getResources().getColor(R.color.color_867BFF));
            } else if (item.roomType == 8) {
                tvDesc.setText("正在玩真爱桌球");
                tvDesc.setTextColor(mContext.getResources().getColor(R.color.color_867BFF));
            } else if (item.roomType == 9) {
                tvDesc.setText("正在玩五子棋");
                tvDesc.setTextColor(mContext.getResources().getColor(R.color.color_867BFF));
            } else {
                tvDesc.setText(item.offlineDesc);
                tvDesc.setTextColor(mContext.getResources().getColor(R.color.color_8F92B7));
            }
        }

        // The listener is set anew on every bind, so a recycled card always acts for the item it
        // currently shows.
        view.setOnClickListener(v -> {
            // Ignores a tap that ClickUtils.isDoubleClick reports as a repeat.
            if (ClickUtils.isDoubleClick()) return;
            //【元素点击】点击在线玩友：message_center_page
            TrackUtils.trackClick("online_playmate_click", "在线玩友点击", "message_center_page",
                    "message_center_page", NSMap.create().put("location_id", helper.getAdapterPosition() + 1 + "")
                            .put("anchor_user_id", item.customerId).put("room_id", item.roomId + "").get());
            // Types 1 to 9 each open their own room screen; type 2 enters through the fragment's
            // presenter rather than starting an activity here.
            if (item.roomType == 1) {
                AudienceActivity.start(mContext, null, item.roomId+"", "12");
            } else if (item.roomType == 2) {
                fragment.mPresenter.enterPartyRoom(item.customerId, null, item.roomId, "");
            } else if (item.roomType == 3) {
                CanvasActivity.start(mContext, item.roomId, "1");
            } else if (item.roomType == 4) {
                HiderActivity.start(mContext, item.roomId, "2");
            } else if (item.roomType == 5) {
                WolfActivity.start(mContext, item.roomId, "3");
            } else if (item.roomType == 6) {
                GuessActivity.start(mContext, item.roomId, "4");
            } else if (item.roomType == 7) {
                BombCatActivity.start(mContext, item.roomId, "5");
            } else if (item.roomType == 8) {
                BilliardsActivity.start(mContext, item.roomId, "6");
            } else if (item.roomType == 9) {
                FivechessActivity.launchWithRoomId(mContext, item.roomId, "7");
            } else if (item.roomType > 9) {
                ToastUtils.show("当前版本不支持该游戏，请更新最新版本");
            } else {
                PersonalHomePageActivity.start(fragment.getContext(), item.customerId, 1);
            }
        });
    }
}
