/*
 * Fetches the next voicer page for a VoicerListFragment on pull up. It marks the load as not a
 * refresh, updates the category id, and then asks the presenter using the fragment's page size,
 * page index, type id and category id.
 */
package com.cybetra.yami.ui.user.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class VoicerLoadMoreListener implements OnLoadMoreListener {

    final VoicerListFragment fragment;

    VoicerLoadMoreListener(VoicerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        fragment.isRefresh = false;
        fragment.loadCategoryId();
        fragment.mPresenter.loadVoicerList(fragment.pageSize, fragment.pageIndex + "", fragment.typeId, fragment.categoryId + "");
        // pageIndex is not changed here, and the footer closes after 500 ms, whenever a result
        // arrives.
        fragment.mRefreshLayout.finishLoadMore(500);
    }
}
