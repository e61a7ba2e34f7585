/*
 * Ends an image upload started by PublishPresenter.uploadFiles. Both outcomes dismiss the loading
 * indicator first; then success hands the uploaded URLs to the view, and failure shows a toast.
 */
package com.quatatec.plus.statistic.community;

import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.ui.user.utils.UploadHelper;

import java.util.List;

class ImageUploadCallback implements UploadHelper.UploadCallback {
    final PublishPresenter presenter;

    ImageUploadCallback(PublishPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onUploadSuccess(List<String> urls) {
        presenter.dismissLoading();
        presenter.view.onImagesUploaded(urls);
    }

    @Override
    public void onUploadFail() {
        presenter.dismissLoading();
        ToastHelper.show("上传失败");
    }
}
