package com.cybetra.yami.ui.community.ui;

import com.blankj.utilcode.util.PermissionUtils;
import com.quatatec.plus.statistic.toast.ToastHelper;

/**
 * With the permissions granted the user presses again to record; refused, a hint says which are
 * needed.
 */
class RecordPermissionCallback implements PermissionUtils.SimpleCallback {
    final RecordView view;

    RecordPermissionCallback(RecordView view) {
        this.view = view;
    }

    @Override
    public void onGranted() {
        view.tipText.setText("长按录制");
    }

    @Override
    public void onDenied() {
        ToastHelper.show("请允许录音和存储权限");
    }
}
