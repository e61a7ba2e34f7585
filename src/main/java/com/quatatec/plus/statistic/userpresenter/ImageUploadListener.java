package com.quatatec.plus.statistic.userpresenter;

import com.cybetra.yami.ui.user.utils.UploadHelper;
import com.quatatec.plus.statistic.toast.ToastHelper;

import java.util.List;

/** The ID-card photos were uploaded: urls go to the view; a failure is shown and sent as null. */
class ImageUploadListener implements UploadHelper.UploadCallback {
    final IdentityPresenter presenter;

    ImageUploadListener(IdentityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onUploadSuccess(List<String> urls) {
        presenter.dismissLoading();
        if (presenter.view != null) {
            presenter.view.onImagesUploaded(urls);
        }
    }

    @Override
    public void onUploadFail() {
        presenter.dismissLoading();
        ToastHelper.show("图片上传失败，请重试");
        if (presenter.view != null) {
            presenter.view.onImagesUploaded(null);
        }
    }
}
