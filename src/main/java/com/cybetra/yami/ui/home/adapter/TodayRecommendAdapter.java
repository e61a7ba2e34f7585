/*
 * Feeds a three-slot "today's recommended" party-room block in a vlayout DelegateAdapter. setData
 * replaces the contents of the adapter's own list and clearData empties it, and both refresh the
 * view. getItemViewType and onBindViewHolder both compare the position with the list size. Filled
 * slots get the party layout with its shadow, cover, type label, room ID, name and a
 * PartyRoomClickListener. Slots past the data get the empty layout and no binding.
 * onCreateLayoutHelper supplies the grid helper with its padding.
 */
package com.cybetra.yami.ui.home.adapter;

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
import com.quatatec.plus.statistic.display.DensityUtil;
import com.quatatec.plus.statistic.layout.GridHelper;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.CommonViewHolder;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.ui.app.App;
import com.cybetra.yami.ui.community.utils.GradientUtils;
import com.cybetra.yami.ui.home.bean.LiveRoomBean;

import java.util.ArrayList;
import java.util.List;

public class TodayRecommendAdapter extends DelegateAdapter.Adapter<CommonViewHolder>{

    /**
     * These are the only two view types onCreateViewHolder inflates.
     */
    private static final int viewTypeEmpty = 666668;
    private static final int viewTypeParty = 666667;
    private float[] cornerRadii;
    private int cornerRadius;

    /**
     * The adapter owns this list. setData copies the caller's elements into it, so later changes
     * to the caller's list show only after another setData.
     */
    private List<LiveRoomBean> items = new ArrayList<LiveRoomBean>();
    public void setData(List<LiveRoomBean> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        //网格
        GridHelper gridLayoutHelper = new GridHelper(3);
        int padding=DensityUtils.dp2px(12);
        int paddingdouble=DensityUtils.dp2px(8);
        gridLayoutHelper.setAutoExpand(false);
        // Padding is 12dp on both sides, 8dp on top and none at the bottom.
        gridLayoutHelper.setPadding(padding,paddingdouble,padding,0);
        return gridLayoutHelper;
    }

    public TodayRecommendAdapter() {
        // 111dp is passed to the cover image's loadImage as its corner radius.
        cornerRadius = DensityUtils.dp2px(111);
        // Entries 2, 3, 6 and 7 are 5dp and the rest are 0; the array shapes the type label's
        // gradient background.
        cornerRadii = new float[]{0, 0, DensityUtil.dp2px(App.getContext(), 5), DensityUtil.dp2px(App.getContext(), 5), 0, 0, DensityUtil.dp2px(App.getContext(), 5), DensityUtil.dp2px(App.getContext(), 5)};

    }

    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 2 rooms, positions 0 and 1 are party slots and position 2 is empty.
        if(items.size()>position){
            return viewTypeParty;
        }else{
            return viewTypeEmpty;
        }
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        if(viewType == viewTypeParty){
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_today_recommend_party, parent, false);
            return new CommonViewHolder(view);
        }else if(viewType==viewTypeEmpty){
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_today_recommend_party_empty, parent, false);
            return new CommonViewHolder(view);
        }else{
            return null;

        }

    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        // The same size check as getItemViewType, so empty-layout slots are never bound.
        if(items.size()>position){
            View itemView = holder.itemView;
            RelativeLayout rlRoot = itemView.findViewById(R.id.rl_root);
            ShadowDrawable.setShadowDrawable(rlRoot, Color.parseColor("#ffffff"),
                    DensityUtils.dip2px(App.getContext(), 4.0F), Color.parseColor("#66D9DADD"), DensityUtils.dip2px(App.getContext(), 4.0F), 2, 4);
            LiveRoomBean liveRoomBean = items.get(position);
            DynamicImageView ivCover=itemView.findViewById(R.id.iv_cover);
            ivCover.loadImage(liveRoomBean.imgUrl, R.drawable.icon_default_head, R.drawable.icon_default_head,cornerRadius);
            TextView liveTypeTv =itemView.findViewById(R.id.live_type_tv);
            // A null or empty type name leaves the label blank, but the gradient background is
            // still applied.
            liveTypeTv.setText(TextUtils.isEmpty(liveRoomBean.liveTypeName) ? "" : liveRoomBean.liveTypeName);
            liveTypeTv.setBackground(GradientUtils.createGradient(cornerRadii, liveRoomBean.labelLeftColor, liveRoomBean.labelRightColor));
            TextView tvid=itemView.findViewById(com.hhd.qmgame.R.id.tv_id);
            // Shows "ID:" followed by the room's app-facing id.
            tvid.setText("ID:"+liveRoomBean.roomAppId);
            TextView tvname=itemView.findViewById(R.id.tv_name);
            tvname.setText(liveRoomBean.nickName);
            // A new listener on each bind carries the current room and slot, so a recycled view
            // opens the room it now shows.
            itemView.setOnClickListener(new PartyRoomClickListener(this,liveRoomBean,position));
        }

    }

    @Override
    public int getItemCount() {
        //数据只展示 3
        return 3;
    }
}
