package com.cybetra.yami.ui.user.module.juvenile;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.orhanobut.hawk.Hawk;
import com.quatatec.plus.statistic.toast.ToastHelper;

/**
 * Juvenile mode is on while the account has a stored password ("JuvenileProtectionPWD_" + its
 * customer id); the home screen then asks for it, and closing the mode removes it.
 */
public class JuvenileProtectionPwdPresenter extends BasePresenter<JuvenileProtectionPwdContract.PwdView> {

    static String passwordKey() {
        return "JuvenileProtectionPWD_" + UserSessionManager.getCustomerId();
    }

    public void savePassword(String password) {
        Hawk.put(passwordKey(), password);
        ToastHelper.show("青少年模式已开启");
        view.finish();
    }
}
