package com.cybetra.yami.ui.user.utils;

import java.util.List;

/** The identity screens' name for {@link UploadHelper}: the listener set last gets the urls. */
public class ImageUploader {
    private static final ImageUploader INSTANCE = new ImageUploader();

    private UploadHelper.UploadCallback listener;

    public static ImageUploader getInstance() {
        return INSTANCE;
    }

    public void setListener(UploadHelper.UploadCallback listener) {
        this.listener = listener;
    }

    public void upload(List<String> paths, String type) {
        UploadHelper.getInstance().setUploadCallback(listener);
        UploadHelper.getInstance().upload(paths, type);
    }
}
