/*
 * Lists charge options, each row showing item.price and marking the row at selectedPosition as
 * selected. Clicks go to ChargeItemClickListener, which forwards them to the registered
 * CategoryClickCallback, then moves selectedPosition and refreshes the list.
 */
package com.cybetra.yami.ui.user.adapter;

import android.view.View;
import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseItemAdapter;
import com.cybetra.yami.common.listener.CategoryClickCallback;
import com.cybetra.yami.ui.user.bean.ChargeConfigItem;

public class ChargeConfigAdapter extends BaseItemAdapter<ChargeConfigItem> {

    CategoryClickCallback itemClickListener;
    /**
     * Starts at 0, so the first row is marked until a click changes it; written by
     * ChargeItemClickListener.
     */
    int selectedPosition;
    /**
     * When false no row is marked, whatever selectedPosition holds.
     */
    private boolean selectable = true;

    public void setOnItemClickListener(CategoryClickCallback listener) {
        this.itemClickListener = listener;
    }

    @Override
    protected void bindItem(int position, View convertView, ChargeConfigItem item) {
        View layoutView = convertView.findViewById(R.id.layout_view);
        TextView tvAli = convertView.findViewById(R.id.rb_ali);
        TextView tvDes = convertView.findViewById(com.hhd.qmgame.R.id.tv_des);
        tvDes.setText(item.price);
        // For example, with selectedPosition 2 and selectable true only row 2 is marked; with
        // selectable false every row, row 2 included, is unmarked.
        if (position == selectedPosition) {
            if (selectable) {
                tvAli.setSelected(true);
            } else {
                tvAli.setSelected(false);
            }
        } else {
            tvAli.setSelected(false);
        }
        // A new listener on each bind captures this row's item, view and position, so a recycled
        // view reports its current row.
        layoutView.setOnClickListener(new ChargeItemClickListener(this, item, convertView, position));
    }

    /**
     * Only stores the flag; rows change on their next bind, so the caller must refresh the list
     * for the change to show.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /** While an amount is typed the selected option is not marked. */
    public void setInputEmpty(boolean inputEmpty) {
        setSelectable(inputEmpty);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cancel_order_item;
    }
}
