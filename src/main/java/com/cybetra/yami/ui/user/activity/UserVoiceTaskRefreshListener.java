package com.cybetra.yami.ui.user.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quatatec.plus.statistic.refreshlistener.RefreshCallback;

/**
 * 用户任务详情页的刷新监听
 */
class UserVoiceTaskRefreshListener implements RefreshCallback {

    final UserVoiceTaskDetailsActivity activity;

    UserVoiceTaskRefreshListener(UserVoiceTaskDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // Every refresh reruns the activity's full initData.
        activity.initData();
    }
}
