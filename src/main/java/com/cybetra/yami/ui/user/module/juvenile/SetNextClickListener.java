/*
 * Stores the typed password under the account's juvenile key, the same key CloseNextClickListener
 * checks, then sets the exited flag, hides the keyboard and closes the set screen.
 */
package com.cybetra.yami.ui.user.module.juvenile;

import android.view.View;

import com.orhanobut.hawk.Hawk;
import com.quatatec.plus.statistic.toast.ToastHelper;

/** Stores the password: juvenile mode is on. */
class SetNextClickListener implements View.OnClickListener {

    final JuvenileProtectionSetActivity activity;

    SetNextClickListener(JuvenileProtectionSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No length check here; the button is only enabled once the code is full length, via
        // SetCodeChangedListener.
        Hawk.put(JuvenileProtectionPwdPresenter.passwordKey(), activity.pwEt.getText().toString());
        ToastHelper.show("青少年模式已开启");
        activity.exited = true;
        activity.hideKeyboard4();
        activity.finish();
    }
}
