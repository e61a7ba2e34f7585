/*
 * Binds MyChatCollectBean rows into item_attention_party_room views for a BaseQuickAdapter list.
 * Each row shows the room logo, a lock icon, the title, an ID line, a hot value and a gradient
 * type label. roomSex decides the card background and logo border colour. A RoomClickListener
 * built from the row's own item handles clicks.
 */
package com.cybetra.yami.ui.home.adapter.homeattention;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.quatatec.plus.statistic.display.DensityUtil;
import com.cybetra.yami.R;
import com.cybetra.yami.ui.community.utils.GradientUtils;
import com.cybetra.yami.ui.user.bean.MyChatCollectBean;

public class AttentionPartyAdapter extends BaseQuickAdapter<MyChatCollectBean, BaseViewHolder> {

    public AttentionPartyAdapter() {
        super(R.layout.item_attention_party_room);
    }


    @Override
    protected void convert(BaseViewHolder helper, MyChatCollectBean item) {
        View itemView = helper.itemView;
        // Looked up before the null check, but it is only used inside the non-null branch.
        LinearLayout mLlRoot = itemView.findViewById(R.id.ll_root);
        // A null item skips every setter, so the view keeps whatever it showed when it was last
        // bound.
        if (item != null) {
            DynamicImageView logo = itemView.findViewById(R.id.iv_party_logo);
            ImageView lock = itemView.findViewById(R.id.iv_lock);
            TextView name = itemView.findViewById(R.id.iv_party_name);
            TextView number = itemView.findViewById(R.id.tv_party_number);
            TextView hot = itemView.findViewById(R.id.tvHotNumber);
            TextView type = itemView.findViewById(R.id.tv_party_type);
            // The sized load variant is used here; AttentionPartyListAdapter uses the unsized
            // loadImage for the same layout.
            logo.loadImageSized(item.imgUrl, R.drawable.iv_yujiazai_home, R.drawable.iv_yujiazai_home,225);
            // The string literal is on the left, so a null lockState takes the else branch and
            // hides the lock.
            if ("1".equals(item.lockState)) {
                lock.setVisibility(View.VISIBLE);
            } else {
                lock.setVisibility(View.GONE);
            }
            name.setText(item.roomTitle);
            // Only a roomSex of 1 picks the first background and border pair. Any other value,
            // including 0, picks the second pair, with the same 8 dp corner radius.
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
            // A new listener is set on every bind so that a recycled view opens the room of the
            // item now shown.
            helper.itemView.setOnClickListener(new RoomClickListener(this, item));
        }
    }

}
