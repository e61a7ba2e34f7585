/*
 * Handles the resource list from a HomePresenter2 request. It makes sure the app cache directory
 * exists, then hands a non-null list to HomePresenter2.downloadResources. Server errors and other
 * errors are ignored.
 */
package com.quatatec.plus.statistic.presenter;

import com.blankj.utilcode.util.FileUtils;
import com.cybetra.yami.common.http.BaseHttpObserver;

import java.util.List;

class CacheListCallback extends BaseHttpObserver<List<String>> {
    final HomePresenter2 presenter;

    @Override
    public void onStart() {
    }

    CacheListCallback(HomePresenter2 homePresenter2) {
        this.presenter = homePresenter2;
    }

    @Override
    protected void onSuccess(List<String> list) {
        String cacheDir = this.presenter.activity.getCacheDir().getAbsolutePath() + "/";
        // The directory is created before any download starts, even when the list turns out to be
        // null.
        if (!FileUtils.isFileExists(cacheDir)) {
            FileUtils.createOrExistsDir(cacheDir);
        }
        if (list != null) {
            this.presenter.downloadResources(list);
        }
    }

    @Override
    protected void onServerError(String msg) {
    }

    @Override
    protected void onError(String msg, int code) {
    }

    @Override
    protected void onComplete() {
    }
}
