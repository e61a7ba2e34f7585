/*
 * Walks a URL list from HomePresenter2 and calls HomePresenter2.downloadFile for each svga or mp4
 * URL whose file is not yet in the download directory.
 */
package com.quatatec.plus.statistic.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.quatatec.plus.statistic.utils.PathHelper;
import com.cybetra.yami.ui.app.App;

import java.util.List;

/**
 * 预加载
 */
class PreloadTask implements Runnable {
    final HomePresenter2 outer;
    final List urls;

    PreloadTask(HomePresenter2 homePresenter2, List list) {
        this.outer = homePresenter2;
        this.urls = list;
    }

    @Override
    public void run() {
        // size is read once, and each pass removes the head of the shared list, so a complete run
        // empties the constructor's list. The size check inside guards against the list shrinking
        // meanwhile.
        int size = this.urls.size();
        for (int i = 0; i < size; i++) {
            try {
                if (this.urls.size() > 0) {
                    String url = (String) this.urls.remove(0);
                    if (!TextUtils.isEmpty(url) && (url.endsWith("svga") || url.endsWith("mp4"))) {
                        // fileName keeps the leading slash: for a/b/c.svga it is /c.svga, which is
                        // appended directly to the download directory.
                        String fileName = url.substring(url.lastIndexOf("/"), url.length());
                        String downloadDir = PathHelper.getDownloadDir(App.getAppContext());
                        // A download starts only when FileUtils.isFileExists is false for the
                        // target path. Each download starts with retry count 0.
                        if (!FileUtils.isFileExists(downloadDir + fileName)) {
                            this.outer.downloadFile(url, fileName, 0);
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception ends the whole run and leaves the remaining URLs in the list.
                e.printStackTrace();
                return;
            }
        }
    }
}
