/*
 * Opens CategaryListActivity for a tapped category. The category's id and name, taken from the
 * CategoryBean handed to the click callback, go along as intent extras.
 */
package com.cybetra.yami.ui.home.activity;

import android.content.Intent;
import android.view.View;

import com.cybetra.yami.common.listener.CategoryClickCallback;
import com.cybetra.yami.ui.home.bean.CategoryBean;

class CategoryItemClickListener implements CategoryClickCallback {
    final CategaryActivity activity;

    CategoryItemClickListener(CategaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object lable,View view, int position) {
        // The label argument must be a CategoryBean; any other type fails here with a
        // ClassCastException.
        CategoryBean categoryBean = ((CategoryBean) lable);
        Intent intent = new Intent(activity, CategaryListActivity.class);
        intent.putExtra("category_id", categoryBean.skillItemId);
        intent.putExtra("category_name", categoryBean.skillItemName);
        activity.startActivity(intent);
    }
}
