/*
 * Loads the next page of the category user list on load-more, advancing the activity's page
 * counter and asking its presenter for that page.
 */
package com.cybetra.yami.ui.home.activity;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class CategoryListRefreshListener implements OnLoadMoreListener {
    final CategaryListActivity activity;

    CategoryListRefreshListener(CategaryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Closes the load-more footer after 300 ms, whatever the outcome of the request below.
        activity.mRefreshLayout.finishLoadMore(300);
        // If page was 1 it becomes 2, and the request asks for page 2 with the activity's page
        // size, both sent as strings.
        activity.page += 1;
        activity.firstPage = false;
        activity.presenter.getCategoryUserList(activity.pageSize + "", activity.categoryId,
                activity.page + "");
    }
}
