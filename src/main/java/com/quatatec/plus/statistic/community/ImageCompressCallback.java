/*
 * Passes each image that Luban compresses to the publish view as a Uri. Uri.parse on a bare
 * absolute path gives a Uri without a scheme, whose getPath returns that same path, and that is
 * what PublishPresenter.uploadUris reads back. Start and error are ignored, so a failed image is
 * simply left out.
 */
package com.quatatec.plus.statistic.community;

import android.net.Uri;

import java.io.File;

import top.zibin.luban.OnCompressListener;

class ImageCompressCallback implements OnCompressListener {
    final PublishPresenter presenter;

    ImageCompressCallback(PublishPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {
        if (file.getAbsolutePath() != null) {
            presenter.view.onImageCompressed(Uri.parse(file.getAbsolutePath()));
        }
    }

    @Override
    public void onError(Throwable e) {
    }
}
