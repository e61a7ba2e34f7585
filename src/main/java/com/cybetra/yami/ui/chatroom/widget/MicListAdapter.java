/*
 * Binds each seat row of the mic list panel. It outlines the panel's selected customer with a
 * stroked border and shows a seat number on a blue or pink badge. An occupied seat gets the user's
 * avatar and nickname; any other seat gets a dimmed mic icon.
 */
package com.cybetra.yami.ui.chatroom.widget;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.quatatec.plus.statistic.display.DensityUtil;
import com.cybetra.yami.R;
import com.cybetra.yami.ui.chatroom.model.CRMicListBean;
import com.cybetra.yami.ui.community.utils.GradientUtils;

import java.util.List;

class MicListAdapter extends BaseQuickAdapter<CRMicListBean, BaseViewHolder> {
    final MicListPanel ownerView;

    MicListAdapter(MicListPanel ownerView2, int layoutResId, List<CRMicListBean> data) {
        super(layoutResId, data);
        this.ownerView = ownerView2;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CRMicListBean micListBean) {
        // Holders are not recycled, so padding, alpha and backgrounds set here never carry over to
        // another row.
        baseViewHolder.setIsRecyclable(false);
        if (micListBean != null) {
            // The null check matters because TextUtils.equals treats two nulls as equal, which
            // would otherwise outline rows with no customer when nothing is selected.
            if (TextUtils.equals(this.ownerView.selectedCustomerId, micListBean.customerId) && this.ownerView.selectedCustomerId != null) {
                baseViewHolder.itemView.setBackground(GradientUtils.createStrokeBackground(this.mContext.getResources().getColor(R.color.color_D14CFE), DensityUtil.dp2px(this.mContext, 1), DensityUtil.dp2px(this.mContext, 4)));
            } else {
                baseViewHolder.itemView.setBackground(null);
            }
            ImageView imgHead = (ImageView) baseViewHolder.getView(R.id.img_head);
            TextView tvNumber = (TextView) baseViewHolder.getView(R.id.tv_number);
            TextView tvName = (TextView) baseViewHolder.getView(R.id.tv_name);
            // Numbers above 5 count again from 1 on blue, and the rest are shown minus 1 on pink:
            // number 6 shows 1 on blue, number 2 shows 1 on pink, and number 1 shows 0.
            if (micListBean.number > 5) {
                tvNumber.setText("" + (micListBean.number - 5));
                tvNumber.setBackgroundResource(R.drawable.shape_love_value_blue);
            } else {
                tvNumber.setText("" + (micListBean.number - 1));
                tvNumber.setBackgroundResource(R.drawable.shape_love_value_pink);
            }
            // micState 1 takes the avatar path and returns early; any other value falls through to
            // the dimmed look.
            if (micListBean.micState == 1) {
                imgHead.setPadding(0, 0, 0, 0);
                imgHead.setBackgroundDrawable(null);
                ImageLoader.loadImage(imgHead, micListBean.headPortraitUrl);
                tvName.setText(micListBean.nickName);
                tvNumber.setAlpha(1.0f);
                tvName.setAlpha(1.0f);
                return;
            }
            imgHead.setBackgroundDrawable(this.mContext.getResources().getDrawable(R.drawable.shape_icon_mic_bg_pink));
            // Padding from the panel shrinks the mic icon inside its pink background.
            imgHead.setPadding(this.ownerView.micIconPadding, this.ownerView.micIconPadding, this.ownerView.micIconPadding, this.ownerView.micIconPadding);
            imgHead.setImageResource(R.mipmap.icon_cr_up_mic);
            imgHead.setAlpha(0.3f);
            tvName.setText("号麦位");
            tvNumber.setAlpha(0.3f);
            tvName.setAlpha(0.3f);
        }
    }
}
