/*
 * Renders a list of treasure entries, with each card showing the owner, attempt count, tail
 * numbers and amount. Connecting lines are shown only between neighbouring cards. A multi-type
 * delegate picks one of three registered layouts per entry, and convert then fills the shared
 * views, so every layout must carry the same view ids. Tapping a card's start button hands the
 * entry to TreasureStartClickListener, which reads this adapter's callback and context.
 */
package com.cybetra.yami.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatec.plus.statistic.display.DensityUtil;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.cybetra.yami.R;
import com.cybetra.yami.ui.chatroom.model.TreasureListModel;
import com.cybetra.yami.ui.community.utils.GradientUtils;

public class TreasureListAdapter extends BaseQuickAdapter<TreasureListModel.TreasureVO, BaseViewHolder> {
    TreasureSendNoListener callback;

    public TreasureListAdapter() {
        // The adapter starts with no data, and entries are supplied later through the base
        // adapter.
        super(null);
        setMultiTypeDelegate(new TreasureMultiTypeDelegate(this));
        // Layout types 0, 1 and 2 map to three item layouts. TreasureMultiTypeDelegate decides
        // which type each entry gets.
        getMultiTypeDelegate()
                .registerItemType(0, R.layout.item_expedition0)
                .registerItemType(1, R.layout.item_expedition1)
                .registerItemType(2, R.layout.item_expedition2);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TreasureListModel.TreasureVO treasureVO) {
        // treasureAmounts must be numeric text, because its value selects the background artwork
        // below.
        int intValue = Integer.valueOf(treasureVO.treasureAmounts);
        ImageView ivBg = baseViewHolder.getView(R.id.ivItemBg);
        TextView tvGNum = baseViewHolder.getView(R.id.tvGameCount);
        TextView tvGNumber = baseViewHolder.getView(R.id.tvGameNumber);
        View infoView = baseViewHolder.getView(R.id.lay_exepdition_info);
        // Semi-transparent rounded backgrounds with a 10dp radius are built on every bind.
        tvGNum.setBackground(GradientUtils.createBackground("#667a3e03", DensityUtil.dp2px(mContext, 10)));
        tvGNumber.setBackground(GradientUtils.createBackground("#667a3e03", DensityUtil.dp2px(mContext, 10)));
        infoView.setBackground(GradientUtils.createBackground("#946f3000", DensityUtil.dp2px(mContext, 10)));
        View left = baseViewHolder.getView(R.id.iv_expedition_line_left);
        View right = baseViewHolder.getView(R.id.iv_expedition_line_right);
        // The holder's adapter position is used so the first and last cards lose their outer
        // connecting line.
        updateLineVisibility(baseViewHolder.getAdapterPosition(), left, right);

        baseViewHolder.setText(R.id.tvName, treasureVO.nickName);
        baseViewHolder.setText(R.id.tvGameCount, "次数" + treasureVO.treasureNum);
        // When devilSign has exactly two comma-separated parts, they are shown with a joining word
        // between them. For example, 3,7 becomes the prefix, 3, the joiner, then 7. One part, or
        // three or more, keeps the raw text.
        String tail = "尾号" + treasureVO.devilSign;
        String[] split = treasureVO.devilSign.split(",");
        if (split.length == 2) {
            tail = "尾号" + split[0] + "和" + split[1];
        }
        baseViewHolder.setText(R.id.tvGameNumber, tail);
        baseViewHolder.setText(R.id.tvMoney, treasureVO.treasureAmounts);
        ImageLoader.loadImage(baseViewHolder.getView(R.id.icon_avatar), treasureVO.headPortraitUrl
                , R.mipmap.icon_man, R.mipmap.icon_man);
        // A new listener on each bind captures this entry, so the start tap reports the bound
        // entry's sendNo.
        baseViewHolder.setOnClickListener(R.id.tvStart,new TreasureStartClickListener(this,treasureVO));
        // Amounts of 1000, 2000, 5000 and 10000 pick level 1 to 4 artwork, and any other amount
        // falls back to level 1.
        switch (intValue) {
            case 1000:
                ivBg.setImageResource(R.mipmap.icon_box_select_level1);
                break;
            case 2000:
                ivBg.setImageResource(R.mipmap.icon_box_select_level2);
                break;
            case 5000:
                ivBg.setImageResource(R.mipmap.icon_box_select_level3);
                break;
            case 10000:
                ivBg.setImageResource(R.mipmap.icon_box_select_level4);
                break;
            default:
                ivBg.setImageResource(R.mipmap.icon_box_select_level1);
                break;

        }
    }

    /**
     * With three cards, position 0 hides the left line and shows the right, position 1 shows both,
     * and position 2 shows the left and hides the right. A lone card hides both.
     */
    private void updateLineVisibility(int position, View left, View right) {
        if (position == 0) {
            if (getItemCount() == 1) {//只有一个
                left.setVisibility(View.GONE);
                right.setVisibility(View.GONE);
            } else {
                left.setVisibility(View.GONE);
                right.setVisibility(View.VISIBLE);
            }
        } else if (position == getItemCount() - 1) {
            left.setVisibility(View.VISIBLE);
            right.setVisibility(View.GONE);
        } else {
            left.setVisibility(View.VISIBLE);
            right.setVisibility(View.VISIBLE);
        }
    }

    // Gives the click listeners in this package access to the protected context
    Context getAdapterContext() {
        return mContext;
    }

    /**
     * TreasureStartClickListener reads this at tap time. A null callback skips the call, but
     * tracking still runs.
     */
    public void setCallback(TreasureSendNoListener callback) {
        this.callback = callback;
    }

    public interface TreasureSendNoListener {
        void onSendNoSelected(String no);
    }
}
