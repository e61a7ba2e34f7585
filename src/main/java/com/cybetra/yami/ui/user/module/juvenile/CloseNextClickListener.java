/*
 * Checks the typed password against the one stored under the account's juvenile key; on a match it
 * deletes that entry, which ends juvenile mode, and closes the screen.
 */
package com.cybetra.yami.ui.user.module.juvenile;

import android.view.View;

import com.orhanobut.hawk.Hawk;
import com.quatatec.plus.statistic.toast.ToastHelper;

/** The right password turns juvenile mode off; a wrong one is refused. */
class CloseNextClickListener implements View.OnClickListener {

    final JuvenileProtectionCloseActivity activity;

    CloseNextClickListener(JuvenileProtectionCloseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String password = Hawk.get(JuvenileProtectionPwdPresenter.passwordKey(), "");
        if (!password.equals(activity.pwEt.getText().toString())) {
            ToastHelper.show("密码错误，请重新输入");
            return;
        }
        // Reached only on a match; a mismatch shows an error toast and keeps the screen open for
        // another try.
        Hawk.delete(JuvenileProtectionPwdPresenter.passwordKey());
        ToastHelper.show("青少年模式已关闭");
        activity.finish();
    }
}
