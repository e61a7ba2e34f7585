/*
 * Forwards a tap on a category row's head view to the adapter's itemClickListener, passing the
 * bean, row view and position captured at bind. The listener is read at tap time, so it can be set
 * after binding, and a null listener ignores the tap.
 */
package com.cybetra.yami.ui.home.adapter;

import android.view.View;

import com.cybetra.yami.ui.home.bean.CategoryBean;

class CategoryClickListener implements View.OnClickListener {
    final CategoryAdapter adapter;
    final CategoryBean category;
    final View itemView;
    final int position;

    CategoryClickListener(CategoryAdapter adapter, CategoryBean bean, View convertView, int position) {
        this.adapter = adapter;
        category = bean;
        this.itemView = convertView;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(category, itemView, position);
        }
    }
}
