/*
 * Reloads a VoicerListFragment from the first page on pull down, then posts a refreshChatRankList
 * event with an empty payload.
 */
package com.cybetra.yami.ui.user.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quatatec.plus.statistic.util.EventPoster;

class VoicerRefreshListener implements OnRefreshListener {

    final VoicerListFragment fragment;

    VoicerRefreshListener(VoicerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // pageIndex is reset to 0 and isRefresh is set before the request, so the call asks for
        // page 0 and the fragment can tell a reload from a load more. The header closes after 500
        // ms.
        fragment.pageIndex = 0;
        fragment.isRefresh = true;
        fragment.loadCategoryId();
        fragment.mPresenter.loadVoicerList(fragment.pageSize, fragment.pageIndex + "", fragment.typeId, fragment.categoryId + "");
        fragment.mRefreshLayout.finishRefresh(500);
        EventPoster.post("refreshChatRankList", "");
    }

}
