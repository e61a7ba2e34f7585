/*
 * Ends the pull-to-refresh indicator at once without reloading anything, so pulling down on
 * UserAuthCardImgActivity only shows and then hides the indicator.
 */
package com.cybetra.yami.ui.user.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class UserAuthCardImgRefreshListener implements OnRefreshListener {
    final UserAuthCardImgActivity activity;

    UserAuthCardImgRefreshListener(UserAuthCardImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.mSmartRefreshLayout.finishRefresh();
    }
}
