/*
 * Pull-to-refresh listener that calls UserVoiceTaskDetailsActivity.initData on each refresh. The
 * RefreshLayout argument is not touched here.
 */
package com.cybetra.yami.ui.user.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 用户任务详情页的刷新监听
 */
class UserVoiceTaskRefreshListener implements OnRefreshListener {

    final UserVoiceTaskDetailsActivity activity;

    UserVoiceTaskRefreshListener(UserVoiceTaskDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        activity.initData();
    }
}
