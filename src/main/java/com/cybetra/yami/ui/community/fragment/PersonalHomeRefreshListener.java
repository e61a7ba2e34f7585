/*
 * Routes the refresh layout's gestures into the fragment: refresh reloads the first page through
 * refreshData, load-more asks for the next page by cursor, and both pass through loadData's
 * in-flight guard.
 */
package com.cybetra.yami.ui.community.fragment;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

class PersonalHomeRefreshListener implements OnRefreshLoadMoreListener {
    final  PersonalHomeDynamicFragment fragment;

    PersonalHomeRefreshListener(PersonalHomeDynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.refreshData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.loadData(false);
    }
}
