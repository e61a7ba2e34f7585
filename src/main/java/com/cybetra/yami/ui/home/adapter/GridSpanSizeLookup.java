/*
 * Makes the footer row of CategoryListAdapter span the whole grid, while every other row takes one
 * cell. For example, with a span count of 4 the footer gets 4 and each item gets 1.
 */
package com.cybetra.yami.ui.home.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final CategoryListAdapter adapter;
    final GridLayoutManager layoutManager;

    GridSpanSizeLookup(CategoryListAdapter adapter, GridLayoutManager gridLayoutManager) {
        this.adapter = adapter;
        this.layoutManager = gridLayoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.getItemViewType(position) == CategoryListAdapter.ITEM_TYPE.ITEM_TYPE_FOOTER.ordinal() ? layoutManager.getSpanCount()
                : 1;
    }
}
