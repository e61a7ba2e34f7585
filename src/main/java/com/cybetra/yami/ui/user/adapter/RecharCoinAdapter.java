/*
 * Keeps the selected tier index and a flag for whether the custom amount is empty. A tier is drawn
 * as selected only when the flag is set and its position matches. A tap selects the tier, sets the
 * flag again, tells the listener and redraws. The host clears the flag through setSelected or
 * setInputEmpty while a custom amount is typed.
 */
package com.cybetra.yami.ui.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseItemAdapter;
import com.cybetra.yami.common.listener.CategoryClickCallback;
import com.cybetra.yami.ui.user.bean.RechargeConfigBean;

import java.util.List;

/**
 * The recharge tiers grid: coins, price and label of each tier. The selected tier is marked
 * unless a custom amount is typed; a tap selects the tier and tells the listener.
 */
public class RecharCoinAdapter extends BaseItemAdapter<RechargeConfigBean> {
    final Context context;
    CategoryClickCallback<RechargeConfigBean> itemClickListener;
    /**
     * Starts at 0, so the first tier is marked before any tap.
     */
    int selectedPosition;
    private boolean inputEmpty = true;

    public RecharCoinAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list through the base adapter's setNewData.
     */
    public void setData(List<RechargeConfigBean> data) {
        setNewData(data);
    }

    public void setOnItemClickListener(CategoryClickCallback<RechargeConfigBean> listener) {
        this.itemClickListener = listener;
    }

    /**
     * Redraws every row so the marking moves to the new position.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int index) {
        setSelectedPosition(index);
    }

    /** Whether the selected tier is marked (false while a custom amount is typed). */
    public void setSelected(boolean selected) {
        // Only forwards to setInputEmpty, so true marks the selected tier again and false unmarks
        // it.
        setInputEmpty(selected);
    }

    public void setInputEmpty(boolean inputEmpty) {
        // This does not redraw. The change shows only when the rows are bound again, for example
        // after setSelectedPosition.
        this.inputEmpty = inputEmpty;
    }

    @Override
    protected void bindItem(int position, View itemView, RechargeConfigBean item) {
        TextView tvNum = itemView.findViewById(R.id.tv_num);
        TextView tvPrice = itemView.findViewById(R.id.tv_price);
        TextView tvTip = itemView.findViewById(R.id.tv_tip);
        tvNum.setText(String.valueOf(item.getAmount()));
        tvPrice.setText("¥" + item.getRmbAmount());
        tvTip.setText(item.getLabel());
        // The tip label is hidden when it is null or empty.
        tvTip.setVisibility(TextUtils.isEmpty(item.getLabel()) ? View.GONE : View.VISIBLE);
        itemView.setSelected(inputEmpty && position == selectedPosition);
        itemView.setOnClickListener(v -> {
            selectedPosition = position;
            // Tapping a tier resets the custom-input flag so the tapped tier shows as marked
            // again.
            inputEmpty = true;
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item, v, position);
            }
            // Redraws after the listener runs, so both the new selection and any change the
            // listener made are shown.
            notifyDataSetChanged();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_recharge_coin;
    }
}
