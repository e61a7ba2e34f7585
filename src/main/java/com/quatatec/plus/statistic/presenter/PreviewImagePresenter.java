/*
 * Saves the previewed picture on a worker thread by streaming it from the network or copying it
 * from disk into a new file in the app's external pictures folder. The result goes back to the
 * view on the main thread. An empty path is reported at once, with no thread started.
 */
package com.quatatec.plus.statistic.presenter;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.ui.app.App;
import com.cybetra.yami.ui.msg.bean.Image;
import com.quatatec.plus.statistic.contracts.ImageContract;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Saves the previewed picture into the app's pictures folder, from its url or local path, on a
 * background thread; the view is told the saved file or the failure text.
 */
public class PreviewImagePresenter extends BasePresenter<ImageContract.View2> implements ImageContract.Callback {

    /**
     * The same as saveImage; kept as a second entry point for the view.
     */
    public void downloadImage(Image image) {
        saveImage(image);
    }

    @Override
    public void saveImage(Image image) {
        // A null image is treated like an empty path.
        final String path = image == null ? null : image.getPath();
        if (TextUtils.isEmpty(path)) {
            // This early failure runs on the caller's thread, unlike the later results that
            // postResult sends.
            view.onUploadResult(false, "图片地址为空");
            return;
        }
        // The download or copy blocks, so it runs off the main thread.
        new Thread(() -> {
            File dir = App.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // Millisecond timestamps keep names apart, for example img_1700000000000.jpg, unless
            // two saves start in the same millisecond.
            File file = new File(dir, "img_" + System.currentTimeMillis() + ".jpg");
            try {
                // Covers https too, since it also begins with "http"; anything else is read as a
                // local file path.
                if (path.startsWith("http")) {
                    // try-with-resources closes the response and its body stream even when the
                    // copy throws.
                    try (Response response = new OkHttpClient().newCall(new Request.Builder().url(path).build()).execute()) {
                        if (!response.isSuccessful() || response.body() == null) {
                            // A non-2xx status or missing body goes to the same catch as an I/O
                            // failure.
                            throw new IOException("HTTP " + response.code());
                        }
                        copy(response.body().byteStream(), file);
                    }
                } else {
                    copy(new FileInputStream(path), file);
                }
                postResult(true, file.getAbsolutePath());
            } catch (Exception e) {
                // Every exception, network or file, becomes the same generic failure text.
                postResult(false, "下载失败");
            }
        }).start();
    }

    private void postResult(boolean ok, String msg) {
        // Posted to the main looper because the view is touched; the view is checked again since
        // it may have detached during the download.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (view != null) {
                view.onUploadResult(ok, msg);
            }
        });
    }

    private static void copy(InputStream in, File file) throws IOException {
        // Creates the pictures folder if it is missing, before the file is opened.
        file.getParentFile().mkdirs();
        // Both streams are closed when done, including the one passed in by the caller.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
