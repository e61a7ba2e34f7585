/*
 * Compound view that inflates a three-slot ranking strip into itself, binds its children, and then
 * fills the slots from either a live rank list or a party rank list. Both setters first set every
 * slot and the arrow to GONE. They then reveal one slot per list entry, in list order, loading
 * each entry's avatar and formatting its capacity value. A null or empty list leaves only the
 * arrow visible, and both setters depend on the constructor having bound the views.
 */
package com.cybetra.yami.ui.chatroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.cybetra.yami.R;
import com.cybetra.yami.ui.chatroom.model.PartyRankMQBean;
import com.cybetra.yami.ui.live.model.LiveRankPhotosBean;
import com.cybetra.yami.ui.user.utils.NumberFormatUtils;

import java.util.List;

/**
 * 房间排行前三名展示视图
 */
public class RoomRankView extends FrameLayout {
    /**
     * Containers for the first, second and third slot; hiding a container hides its avatar and
     * value together.
     */
    @BindView(R.id.fl_rank1)
    FrameLayout flRank1;
    @BindView(R.id.fl_rank2)
    FrameLayout flRank2;
    @BindView(R.id.fl_rank3)
    FrameLayout flRank3;
    @BindView(R.id.iv_rank1)
    DynamicImageView ivRank1;
    @BindView(R.id.iv_rank2)
    DynamicImageView ivRank2;
    @BindView(R.id.iv_rank3)
    DynamicImageView ivRank3;
    @BindView(R.id.tv_rank1_value)
    TextView tvRank1;
    @BindView(R.id.tv_rank2_value)
    TextView tvRank2;
    @BindView(R.id.tv_rank3_value)
    TextView tvRank3;
    /**
     * Visible only when there is no rank entry to show.
     */
    @BindView(R.id.right_arrow)
    ImageView rightArrow;
    /**
     * Result of inflating with this view as the attached parent, which is this view itself; it
     * serves as the ButterKnife binding source.
     */
    private View rootView;
    private Context context;

        /**
         * This is the constructor used by XML inflation. It attaches the layout's children
         * directly under this FrameLayout, and only then binds the annotated fields.
         */
        public RoomRankView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_room_rank,
                this);
        ButterKnife.bind(this, rootView);
    }

    /**
     * 按列表人数显示前三名的头像和数值，列表为空时只显示箭头
     */
    public void setLiveRanks(List<LiveRankPhotosBean> userRanks) {
        // Bound views stay null if binding has not happened, so this guard turns early calls into
        // no-ops; only the three containers are checked.
        if (flRank1 == null || flRank2 == null || flRank3 == null) {
            return;
        }
        // Resetting first means a shorter list hides stale slots: going from 3 entries to 1 hides
        // slots 2 and 3.
        flRank1.setVisibility(View.GONE);
        flRank2.setVisibility(View.GONE);
        flRank3.setVisibility(View.GONE);
        rightArrow.setVisibility(View.GONE);
        // Sizes 1 to 3 each fill that many slots in order; a list of 4 or more matches no branch,
        // so every slot and the arrow remain hidden.
        if (userRanks != null && userRanks.size() > 0) {
            if (userRanks.size() == 1) {
                flRank1.setVisibility(VISIBLE);
                loadAvatar(userRanks.get(0).getAvatar(), ivRank1);
                tvRank1.setText(NumberFormatUtils.formatNumber(userRanks.get(0)
                        .getCapacity()));
            } else if (userRanks.size() == 2) {
                flRank1.setVisibility(VISIBLE);
                flRank2.setVisibility(VISIBLE);
                loadAvatar(userRanks.get(0).getAvatar(), ivRank1);
                loadAvatar(userRanks.get(1).getAvatar(), ivRank2);
                tvRank1.setText(NumberFormatUtils.formatNumber(userRanks.get(0)
                        .getCapacity()));
                tvRank2.setText(NumberFormatUtils.formatNumber(userRanks.get(1)
                        .getCapacity()));
            } else if (userRanks.size() == 3) {
                flRank1.setVisibility(VISIBLE);
                flRank2.setVisibility(VISIBLE);
                flRank3.setVisibility(VISIBLE);
                loadAvatar(userRanks.get(0).getAvatar(), ivRank1);
                loadAvatar(userRanks.get(1).getAvatar(), ivRank2);
                loadAvatar(userRanks.get(2).getAvatar(), ivRank3);
                tvRank1.setText(NumberFormatUtils.formatNumber(userRanks.get(0)
                        .getCapacity()));
                tvRank2.setText(NumberFormatUtils.formatNumber(userRanks.get(1)
                        .getCapacity()));
                tvRank3.setText(NumberFormatUtils.formatNumber(userRanks.get(2)
                        .getCapacity()));
            }

        } else {
            rightArrow.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Applies the same slot logic as setLiveRanks to party rank entries; in both setters, only the
     * avatar and capacity of each entry are read.
     */
    public void setPartyRanks(List<PartyRankMQBean.UserRank> userRanks) {
        if (flRank1 == null || flRank2 == null || flRank3 == null) {
            return;
        }
        // The reset-before-fill order here matters for the same reason as in setLiveRanks, because
        // repeated updates reuse the same three slots.
        flRank1.setVisibility(View.GONE);
        flRank2.setVisibility(View.GONE);
        flRank3.setVisibility(View.GONE);
        rightArrow.setVisibility(View.GONE);
        if (userRanks != null && userRanks.size() > 0) {
            if (userRanks.size() == 1) {
                flRank1.setVisibility(VISIBLE);
                loadAvatar(userRanks.get(0).getAvatar(), ivRank1);
                tvRank1.setText(NumberFormatUtils.formatNumber(userRanks.get(0)
                        .getCapacity()));
            } else if (userRanks.size() == 2) {
                flRank1.setVisibility(VISIBLE);
                flRank2.setVisibility(VISIBLE);
                loadAvatar(userRanks.get(0).getAvatar(), ivRank1);
                loadAvatar(userRanks.get(1).getAvatar(), ivRank2);
                tvRank1.setText(NumberFormatUtils.formatNumber(userRanks.get(0)
                        .getCapacity()));
                tvRank2.setText(NumberFormatUtils.formatNumber(userRanks.get(1)
                        .getCapacity()));
            } else if (userRanks.size() == 3) {
                flRank1.setVisibility(VISIBLE);
                flRank2.setVisibility(VISIBLE);
                flRank3.setVisibility(VISIBLE);
                loadAvatar(userRanks.get(0).getAvatar(), ivRank1);
                loadAvatar(userRanks.get(1).getAvatar(), ivRank2);
                loadAvatar(userRanks.get(2).getAvatar(), ivRank3);
                tvRank1.setText(NumberFormatUtils.formatNumber(userRanks.get(0)
                        .getCapacity()));
                tvRank2.setText(NumberFormatUtils.formatNumber(userRanks.get(1)
                        .getCapacity()));
                tvRank3.setText(NumberFormatUtils.formatNumber(userRanks.get(2)
                        .getCapacity()));
            }

        } else {
            // A null or empty party list, like an empty live list, shows the arrow alone.
            rightArrow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the URL with R.mipmap.icon_man as the extra resource argument; a null imageView makes
     * that slot's avatar load a silent no-op.
     */
    private void loadAvatar(String url, DynamicImageView imageView) {
        if (imageView != null) {
            imageView.loadImage(url, R.mipmap.icon_man);
        }
    }
}
