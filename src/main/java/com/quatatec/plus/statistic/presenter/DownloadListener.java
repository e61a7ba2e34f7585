/*
 * Receives DownloadManager events for one file fetched by HomePresenter2.downloadFile and retries
 * a failed download, carrying the attempt count into each new request.
 */
package com.quatatec.plus.statistic.presenter;

import android.util.Log;

import com.quatatec.plus.statistic.utils.DownloadManager;

import java.io.File;

class DownloadListener implements DownloadManager.DownloadCallback {
    final String fileName;
    final int retryCount;
    final HomePresenter2 presenter;
    final String url;

    DownloadListener(HomePresenter2 homePresenter2, String url, int retryCount, String fileName) {
        this.presenter = homePresenter2;
        this.url = url;
        this.retryCount = retryCount;
        this.fileName = fileName;
    }

    @Override
    public void onSuccess(File file) {
        Log.i("testDownLoadOk", "下载成功" + this.url);
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onError(Exception exc) {
        // PreloadTask starts the count at 0. Failures at 0 and 1 retry with 1 and 2; a failure at
        // 2 gives 3 and stops, so there are at most three attempts.
        int nextRetry = this.retryCount + 1;
        if (nextRetry < 3) {
            this.presenter.downloadFile(this.url, this.fileName, nextRetry);
        }
    }
}
