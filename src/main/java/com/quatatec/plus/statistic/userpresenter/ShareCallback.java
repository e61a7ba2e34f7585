/*
 * Handles the response to the share presenter's bindWechatQq request. Success tells the view which
 * SHARE_MEDIA finished, onFailure shows a toast, and onError only defers to HttpCallback. Loading
 * is shown before the request and dismissed after it.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.http.HttpCallback;

class ShareCallback extends HttpCallback {
    final SHARE_MEDIA media;
    final ThirdPartySharePresenter sharePresenter;

    ShareCallback(ThirdPartySharePresenter thirdPartySharePresenter, SHARE_MEDIA share_media) {
        this.sharePresenter = thirdPartySharePresenter;
        this.media = share_media;
    }

    @Override
    protected void onSuccess(Object data) {
        this.sharePresenter.view.onShareSuccess(this.media);
    }

    @Override
    public void onLoadEnd() {
        this.sharePresenter.dismissLoading("", false);
    }

    @Override
    protected void onFailure(String str) {
        ToastHelper.show(str);
    }

    @Override
    protected void onError(String msg, int code) {
        // This override only calls through to HttpCallback, so nothing reaches the view on error.
        super.onError(msg, code);
    }

    @Override
    protected void onLoadStart() {
        this.sharePresenter.showLoading();
    }
}
