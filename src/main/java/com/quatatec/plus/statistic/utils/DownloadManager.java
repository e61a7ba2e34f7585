/*
 * One shared instance runs each download as a TaskManager task. It fetches the url with a single
 * OkHttpClient, streams the body into name.part inside dir, and then renames that file to name.
 * Progress, success and error callbacks are posted to a main-looper Handler, so they arrive on the
 * main thread in the order posted. Any exception in the try block deletes the partial file and
 * reaches onError.
 */
package com.quatatec.plus.statistic.utils;

import android.os.Handler;
import android.os.Looper;

import com.quatatec.plus.statistic.task.TaskManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file into a folder off the main thread; the callback hears progress, success and
 * errors on the main thread. The file is written under a temporary name and renamed when complete.
 */
public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void download(String url, String dir, String name, DownloadCallback callback) {
        TaskManager.getInstance().execute(() -> {
            File target = new File(dir, name);
            // Bytes go to a separate .part file, so the target name appears only after the full
            // body has been written.
            File part = new File(dir, name + ".part");
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                // OkHttp gives -1 when the length is unknown, and the progress below then stays 0
                // for the whole download.
                long total = body.contentLength();
                long read = 0;
                int lastProgress = -1;
                target.getParentFile().mkdirs();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        read += n;
                        // Whole percent, computed in long: 4096 of 10000 bytes gives 40.
                        // Multiplying read by 100 as a long avoids int overflow on large files.
                        int progress = total > 0 ? (int) (read * 100 / total) : 0;
                        // A post is made only when the percent changes, so many 8 KB chunks that
                        // share a percent produce one callback.
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            // progress is a new local on each pass, which lets the lambda capture
                            // the value of that iteration.
                            main.post(() -> callback.onProgress(progress));
                        }
                    }
                }
                // renameTo reports failure by returning false rather than throwing, so the failure
                // is turned into an IOException for the catch below.
                if (!part.renameTo(target)) {
                    throw new IOException("cannot write " + target);
                }
                main.post(() -> callback.onSuccess(target));
            } catch (Exception e) {
                // On any failure the .part file is removed before the error is posted. An already
                // existing target file is not touched here.
                part.delete();
                main.post(() -> callback.onError(e));
            }
        });
    }

    public interface DownloadCallback {
        void onSuccess(File file);

        void onProgress(int progress);

        void onError(Exception exc);
    }
}
