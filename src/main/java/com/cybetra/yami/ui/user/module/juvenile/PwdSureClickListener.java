package com.cybetra.yami.ui.user.module.juvenile;

import android.view.View;

import com.quatatec.plus.statistic.toast.ToastHelper;

/** Both entries must match; then the password is stored and juvenile mode is on. */
class PwdSureClickListener implements View.OnClickListener {

    final JuvenileProtectionPwdActivity activity;

    PwdSureClickListener(JuvenileProtectionPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String first = activity.mPwEt.getText().toString();
        if (!first.equals(activity.pwEt2.getText().toString())) {
            ToastHelper.show("两次输入的密码不一致");
            return;
        }
        activity.presenter.savePassword(first);
    }
}
