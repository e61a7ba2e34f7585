/*
 * Reports a tap on a category list row with its position and the item found at that position in
 * the adapter's items when the tap happens. The call is skipped while no listener is set.
 */
package com.cybetra.yami.ui.home.adapter;

import android.view.View;

class CategoryItemClickListener implements View.OnClickListener {
    final CategoryListAdapter adapter;
    final int position;

    CategoryItemClickListener(CategoryListAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemClick(position, adapter.items.get(position));
        }
    }
}
