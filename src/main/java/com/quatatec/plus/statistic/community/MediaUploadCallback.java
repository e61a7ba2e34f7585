package com.quatatec.plus.statistic.community;

import android.text.TextUtils;

import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.ui.user.utils.UploadHelper;

import java.util.List;

/**
 * Result of one uploaded file. Type "5" is a post's video and "6" its cover: the post goes on once
 * both urls are there. Type "4" is a recorded voice.
 */
class MediaUploadCallback implements UploadHelper.UploadCallback {
    final PublishPresenter presenter;
    final String type;

    MediaUploadCallback(PublishPresenter presenter, String type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onUploadSuccess(List<String> urls) {
        String url = urls == null || urls.isEmpty() ? "" : urls.get(0);
        if ("5".equals(type)) {
            presenter.contentText = url;
        } else if ("6".equals(type)) {
            presenter.coverUrl = url;
        } else {
            presenter.dismissLoading();
            presenter.view.submitVoice(url);
            return;
        }
        if (!TextUtils.isEmpty(presenter.contentText) && !TextUtils.isEmpty(presenter.coverUrl)) {
            presenter.submitIfReady();
        }
    }

    @Override
    public void onUploadFail() {
        presenter.dismissLoading();
        ToastHelper.show("上传失败");
        presenter.view.onUploadFailed();
    }
}
