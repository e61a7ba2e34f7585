package com.quatatec.plus.statistic.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.orhanobut.hawk.Hawk;
import com.quatatec.plus.statistic.utils.PathHelper;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.app.App;
import com.cybetra.yami.ui.user.bean.AppTabBean;

import java.util.List;

/**
 * The bottom tabs served by the backend: kept under SP_HOME_APP_TABS for MainBottomTabBar, and
 * each icon not yet on disk is downloaded, so the bar uses them once all five are there.
 */
class AppTabCallback extends BaseHttpObserver<List<AppTabBean>> {
    final HomePresenter2 owner;

    AppTabCallback(HomePresenter2 owner) {
        this.owner = owner;
    }

    @Override
    protected void onSuccess(List<AppTabBean> tabs) {
        Hawk.put("SP_HOME_APP_TABS", tabs);
        for (AppTabBean tab : tabs) {
            String url = tab.getIconUrl();
            if (!TextUtils.isEmpty(url) && url.contains("/")) {
                String name = url.substring(url.lastIndexOf("/"));
                if (!FileUtils.isFileExists(PathHelper.getCachePath(App.getAppContext()) + name)) {
                    owner.downloadFile(url, name, 0);
                }
            }
        }
    }
}
