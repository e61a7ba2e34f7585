/*
 * Handles the resource-list reply requested by preloadResources: it makes sure the activity's
 * cache directory exists, then passes a non-null list to downloadResources, which decides whether
 * a preload is needed. Failures and errors are ignored.
 */
package com.quatatec.plus.statistic.presenter;

import com.blankj.utilcode.util.FileUtils;
import com.cybetra.yami.common.http.BaseHttpObserver;

import java.util.List;

class ResourceListCallback extends BaseHttpObserver<List<String>> {
    final HomePresenter2 presenter;

    ResourceListCallback(HomePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(List<String> response) {
        // The trailing slash makes the path name the directory itself before the
        // FileUtils.isFileExists check.
        String path = presenter.activity.getCacheDir().getAbsolutePath() + "/";
        if (!FileUtils.isFileExists(path)) {
            FileUtils.createOrExistsDir(path);
        }
        if (response != null) {
            presenter.downloadResources(response);
        }
    }

    @Override
    protected void onFinish() {
    }

    @Override
    protected void onFailure(String message) {
    }

    @Override
    protected void onError(String message, int code) {
    }

    @Override
    public void onRequestEnd() {
    }
}
