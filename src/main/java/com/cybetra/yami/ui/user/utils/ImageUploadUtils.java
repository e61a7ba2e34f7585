/*
 * Passes a list of file paths to the shared UploadHelper and relays its result to the listener set
 * on this instance.
 */
package com.cybetra.yami.ui.user.utils;

import java.util.List;

/** Uploads pictures through {@link UploadHelper}; the listener set on this instance gets the urls. */
public class ImageUploadUtils {

    public interface UploadListener {
        void onUploadSuccess(List<String> result);

        void onUploadFailed();
    }

    private UploadListener uploadListener;

    public void setUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    public void upload(List<String> paths, String type) {
        // The listener is captured when upload starts, so changing it afterwards does not redirect
        // this upload's result; one must be set before calling.
        UploadListener listener = uploadListener;
        UploadHelper.getInstance().setUploadCallback(new UploadHelper.UploadCallback() {
            @Override
            public void onUploadSuccess(List<String> urls) {
                listener.onUploadSuccess(urls);
            }

            @Override
            public void onUploadFail() {
                listener.onUploadFailed();
            }
        });
        UploadHelper.getInstance().upload(paths, type);
    }
}
