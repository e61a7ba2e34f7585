/*
 * Shows the today-recommend rooms as a three-column grid in the vlayout home list, one card per
 * LiveRoomBean. setRooms replaces the list and clearRooms empties it, each followed by a full
 * refresh. Each bind draws a shadowed white card with a cover sized to a third of the screen, the
 * live type label, the room app id and the title. It also attaches a click listener that carries
 * the room and its position.
 */
package com.cybetra.yami.ui.home.adapter.yaminewhomebanner;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.sxu.shadowdrawable.ShadowDrawable;
import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.quatatec.plus.statistic.layout.GridSpanLayoutHelper;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.CommonViewHolder;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.ui.community.utils.GradientUtils;
import com.cybetra.yami.ui.home.bean.LiveRoomBean;

import java.util.ArrayList;
import java.util.List;

public class TodayRecommendAdapter extends DelegateAdapter.Adapter<CommonViewHolder> {
    private static final int TYPE_TODAY = 666667;
    private int itemWidth;
    /**
     * A private list. setRooms copies elements into it rather than keeping the caller's list.
     */
    private List<LiveRoomBean> rooms = new ArrayList<>();

    public void setRooms(List<LiveRoomBean> rooms) {
        this.rooms.clear();
        // A null argument throws from addAll.
        this.rooms.addAll(rooms);
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        int left = DensityUtils.dp2px(9);
        int right = DensityUtils.dp2px(5);
        int top = DensityUtils.dp2px(2);
        GridSpanLayoutHelper layoutHelper = new GridSpanLayoutHelper(3);
        // Auto expand is off. The left padding (9dp) is wider than the right (5dp).
        layoutHelper.setAutoExpand(false);
        layoutHelper.setPadding(left, top, right, 0);
        return layoutHelper;
    }

    public void clearRooms() {
        rooms.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Recomputed for every new holder and shared by all binds: screen width less 24dp, split
        // three ways. At 1080 px and density 3: (1080 − 72) / 3 = 336.
        itemWidth = (DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(24)) / 3;
        if (viewType == TYPE_TODAY) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_today_recommend_party, parent, false);
            return new CommonViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        View itemView = holder.itemView;
        RelativeLayout relativeLayout = (RelativeLayout) itemView.findViewById(R.id.rl_root);
        // The shadow background is reapplied on every bind.
        ShadowDrawable.setShadowDrawable(relativeLayout, Color.parseColor("#ffffff"), DensityUtils.dip2px(itemView.getContext(), 4), Color.parseColor("#66D9DADD"), DensityUtils.dip2px(itemView.getContext(), 4), 2, 4);
        LiveRoomBean liveRoom = rooms.get(position);
        DynamicImageView ivCover = (DynamicImageView) itemView.findViewById(R.id.iv_cover);
        // Uses the itemWidth from the most recent onCreateViewHolder.
        ivCover.loadImage(liveRoom.imgUrl, 0, 0, itemWidth);
        TextView live_type_tv = (TextView) itemView.findViewById(R.id.live_type_tv);
        live_type_tv.setText(TextUtils.isEmpty(liveRoom.liveTypeName) ? "" : liveRoom.liveTypeName);
        live_type_tv.setBackground(GradientUtils.createLabelBackground(live_type_tv.getContext(), liveRoom.labelLeftColor, liveRoom.labelRightColor));

        // This id comes from com.hhd.qmgame.R rather than this module's R.
        TextView id = (TextView) itemView.findViewById(com.hhd.qmgame.R.id.tv_id);
        // Appending "" turns roomAppId into text for setText.
        id.setText(liveRoom.roomAppId+"");
        TextView tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        tv_name.setText(liveRoom.title);
        // Each bind makes a new listener holding the bind-time position.
        itemView.setOnClickListener(new TodayRecommendClickListener(this, liveRoom, position));
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_TODAY;
    }

}
