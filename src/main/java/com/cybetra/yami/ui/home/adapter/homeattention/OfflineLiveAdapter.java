/*
 * Binds MyLiveCollectBean rows into item_live_dynamic_unline views for a BaseQuickAdapter list.
 * Each row shows the head image, nickname, chat type label, signature, and either a find-Ta marker
 * or an arrow. Each row gets its own OfflineLiveClickListener, built from that row's bean.
 */
package com.cybetra.yami.ui.home.adapter.homeattention;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.ui.community.utils.GradientUtils;
import com.cybetra.yami.ui.user.bean.MyLiveCollectBean;

public class OfflineLiveAdapter extends BaseQuickAdapter<MyLiveCollectBean, BaseViewHolder> {

    /**
     * Corner radius for the type label: 3 dp converted to pixels once in the constructor and
     * reused on every bind.
     */
    private int labelRadius;

    public OfflineLiveAdapter() {
        super(R.layout.item_live_dynamic_unline);
        labelRadius = DensityUtils.dpToPx(3);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLiveCollectBean item) {
        ImageLoader.loadImage((ImageView) helper.getView(com.hhd.qmgame.R.id.iv_user_head), item.headPortraitUrl, R.mipmap.icon_man, R.mipmap.icon_man, 88);
        // Appending "" turns a null nickName into the text "null" rather than failing.
        helper.setText(R.id.tvLiveTitle, item.nickName + "");
        helper.setText(R.id.tv_describe, item.roomTitle + "");
        helper.setText(R.id.tvLiveType, item.chatTypeName + "");
        ((TextView) helper.getView(R.id.tvLiveType)).setBackground(GradientUtils.createRadiusLabelDrawable(labelRadius, item.labelLeftColor, item.labelRightColor));
        //去找Ta的显示
        helper.setGone(R.id.tvFindTa, (item.findHis == 1));
        // findHis == 1 shows tvFindTa and hides the arrow; any other value shows the arrow and
        // hides tvFindTa. Exactly one of the two is visible.
        helper.setGone(R.id.iv_arrow, !(item.findHis == 1));
        // Overwrites the room title written to tv_describe above. An empty or null signName shows
        // the fixed fallback text instead.
        helper.setText(R.id.tv_describe, TextUtils.isEmpty(item.signName) ? "Ta很懒，什么都没有留下" : item.signName);

        helper.itemView.setOnClickListener(new OfflineLiveClickListener(this, item));
    }
}
