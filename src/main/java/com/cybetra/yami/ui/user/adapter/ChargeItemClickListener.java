/*
 * Handles a click on one charge row: it reports the item, the row view and the position to the
 * adapter's callback, then records that position as selected and redraws the list.
 */
package com.cybetra.yami.ui.user.adapter;

import android.view.View;

import com.cybetra.yami.ui.user.bean.ChargeConfigItem;

class ChargeItemClickListener implements View.OnClickListener {
    final ChargeConfigItem item;
    final ChargeConfigAdapter adapter;
    final View view;
    final int position;

    ChargeItemClickListener(ChargeConfigAdapter adapter, ChargeConfigItem item, View view, int position) {
        this.adapter = adapter;
        this.item = item;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // With no callback registered the click does nothing, and the selection does not move
        // either.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(item, view, position);
            // Set after the callback runs, so inside the callback selectedPosition still holds the
            // previous choice.
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
        }
    }
}
