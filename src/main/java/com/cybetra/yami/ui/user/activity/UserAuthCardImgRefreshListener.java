package com.cybetra.yami.ui.user.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quatatec.plus.statistic.Qb.d;

class UserAuthCardImgRefreshListener implements d {
    final UserAuthCardImgActivity activity;

    UserAuthCardImgRefreshListener(UserAuthCardImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(RefreshLayout refreshLayout) {
        // A pull here fetches no data; only this layout call runs.
        activity.mSmartRefreshLayout.h();
    }
}
