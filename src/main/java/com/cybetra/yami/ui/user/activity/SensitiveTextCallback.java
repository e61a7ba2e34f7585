/*
 * Receives the result of the sensitive-word check on AuthVoiceNActivity's introduction text.
 */
package com.cybetra.yami.ui.user.activity;

import com.quatatec.plus.statistic.textcheck.TextCheckListener;
import com.quatatec.plus.statistic.utils.ToastUtils;

/**
 * 敏感词检测状态监听
 */
class SensitiveTextCallback implements TextCheckListener {

    final AuthVoiceNActivity activity;

    SensitiveTextCallback(AuthVoiceNActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPass() {
        // A pass that arrives after the activity has begun finishing is dropped, so
        // onIntroduceChecked does not run on a closing screen.
        if (activity.isFinishing()) {
            return;
        }
        activity.onIntroduceChecked();
    }

    @Override
    public void onReject(int highNumber, String str, String feed) {
        // A rejection only shows a toast, and the activity is not notified.
        ToastUtils.show("文字介绍有敏感违规词，请修改");
    }
}
