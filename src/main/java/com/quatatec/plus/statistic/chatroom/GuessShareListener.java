/*
 * UMeng share callback tied to one GuessShareBottomDialog that closes the dialog as soon as a
 * share starts and shows a toast when a result arrives.
 */
package com.quatatec.plus.statistic.chatroom;

import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.cybetra.yami.common.widget.dialog.GuessShareBottomDialog;

final class GuessShareListener implements UMShareListener {
    GuessShareListener(GuessShareBottomDialog dialog) {
        this.dialog = dialog;
    }

    final GuessShareBottomDialog dialog;

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        dialog.dismiss();
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // The toast means "shared successfully". Cancel and error are handled as no-ops, so no
        // message appears for them.
        ToastUtils.showShort("分享成功");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }
}
