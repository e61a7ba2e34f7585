/*
 * Feeds MyChatCollectBean rows into a vlayout DelegateAdapter, one item_attention_party_room view
 * per bean. setData and addData replace the whole list, clear and clearData empty it, and each
 * change calls notifyDataSetChanged. Binding repeats AttentionPartyAdapter's layout logic field
 * for field. The one binding difference is the click handler, PartyItemClickListener, which also
 * receives the item view.
 */
package com.cybetra.yami.ui.home.adapter.homeattention;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.quatatec.plus.statistic.layout.SpacingLayoutHelper;
import com.quatatec.plus.statistic.display.DensityUtil;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.CommonViewHolder;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.ui.app.App;
import com.cybetra.yami.ui.community.utils.GradientUtils;
import com.cybetra.yami.ui.user.bean.MyChatCollectBean;

import java.util.ArrayList;
import java.util.List;

public class AttentionPartyListAdapter extends DelegateAdapter.Adapter<CommonViewHolder> {
    /**
     * Owned by this adapter; callers' lists are copied in with addAll, never kept.
     */
    private List<MyChatCollectBean> beans = new ArrayList<>();
    /**
     * The only view type this adapter reports, so onCreateViewHolder always takes the inflate
     * branch.
     */
    private static final int VIEW_TYPE_PARTY = 100006;
    /**
     * 10 dp in pixels, assigned only when onCreateLayoutHelper runs; it is zero before that.
     */
    private int spacing;

    /**
     * A null or empty list is ignored and the current rows stay. For example, setData of an empty
     * list after three rows leaves three rows, so use clearData to empty the list.
     */
    public void setData(List<MyChatCollectBean> data) {
        if (data != null && data.size() > 0) {
            beans.clear();
            beans.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        spacing = DensityUtils.dp2px(App.getAppContext(), 10.0F);
        return new SpacingLayoutHelper();

    }

    /**
     * Replaces rather than appends, because it goes through setData with the same null or empty
     * rule.
     */
    public void addData(List<MyChatCollectBean> data) {
        setData(data);
    }

    public void clear() {
        clearData();
    }

    /**
     * Always notifies, even when the list was already empty.
     */
    public void clearData() {
        beans.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // getItemViewType always returns VIEW_TYPE_PARTY, so the null branch is reached only for a
        // type this adapter never reports.
        if (viewType == VIEW_TYPE_PARTY) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_attention_party_room, parent, false);
            return new CommonViewHolder(itemView);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        View itemView = holder.itemView;
        LinearLayout mLlRoot = itemView.findViewById(R.id.ll_root);
        // Guards against a position past the list if binding runs against a stale count.
        if (beans.size() > position) {
            MyChatCollectBean item = beans.get(position);
            if (item != null) {
                DynamicImageView logo = itemView.findViewById(R.id.iv_party_logo);
                ImageView lock = itemView.findViewById(R.id.iv_lock);
                TextView name = itemView.findViewById(R.id.iv_party_name);
                TextView number = itemView.findViewById(R.id.tv_party_number);
                TextView hot = itemView.findViewById(R.id.tvHotNumber);
                TextView type = itemView.findViewById(R.id.tv_party_type);
                // Unsized load; AttentionPartyAdapter passes an explicit size for the same view.
                logo.loadImage(item.imgUrl, R.drawable.iv_yujiazai_home, R.drawable.iv_yujiazai_home);
                if ("1".equals(item.lockState)) {
                    lock.setVisibility(View.VISIBLE);
                } else {
                    lock.setVisibility(View.GONE);
                }
                name.setText(item.roomTitle);
                if (item.roomSex == 1) {
                    mLlRoot.setBackground(GradientUtils.createColorDrawable("#F4FDFE", DensityUtil.dp2px(mLlRoot.getContext(), 8)));
                    logo.setBorderColor(logo.getContext().getResources().getColor(R.color.color_67D1FF));
                } else {
                    mLlRoot.setBackground(GradientUtils.createColorDrawable("#F9F4FF", DensityUtil.dp2px(mLlRoot.getContext(), 8)));
                    logo.setBorderColor(logo.getContext().getResources().getColor(R.color.color_C07BFF));
                }
                number.setText("ID: " + item.roomName);
                hot.setText(item.hotValue + "");
                type.setBackground(GradientUtils.createLabelDrawable(type.getContext(), item.labelLeftColor, item.labelRightColor));
                type.setText(item.chatTypeName);
                // The item view is passed so that the listener can take its Context when starting
                // the room screen.
                itemView.setOnClickListener(new PartyItemClickListener(this, item, itemView));
            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_PARTY;
    }


}
