/*
 * Handles a tap on a user row in the category list: it opens that user's personal home page, then
 * tells the list adapter to clear its playing state.
 */
package com.cybetra.yami.ui.home.activity;

import com.cybetra.yami.ui.home.adapter.CategoryListAdapter;
import com.cybetra.yami.ui.home.bean.DavListInfoBean;

class CategoryListItemListener implements CategoryListAdapter.OnUserClickListener {
    final CategaryListActivity activity;

    CategoryListItemListener(CategaryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, DavListInfoBean data) {
        PersonalHomePageActivity.start(activity, data.customerId, 12);
        activity.adapter.setPlaying(false);
    }
}
