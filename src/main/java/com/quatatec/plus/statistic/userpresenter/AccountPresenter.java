package com.quatatec.plus.statistic.userpresenter;

import android.content.Context;

import com.quatatec.plus.statistic.api.AccountApi;
import com.quatatec.plus.statistic.contract.AccountMvp;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;

/**
 * Account requests: each is subscribed with a callback built on this presenter, so responses reach
 * its view.
 */
public class AccountPresenter extends BasePresenter<AccountMvp.AccountView> implements AccountMvp.AccountContract {
    @Override
    public void sendCode(Context context, String str, String str2, String str3) {
        subscribe(ApiClient.getInstance().requestSmsCode(str, str3), new AccountSendCodeCallback(this));
    }

    @Override
    public void checkCode(String str, String str2, int i) {
        // The fourth argument is always an empty string here.
        subscribe(AccountApi.checkCode(this.context, str, str2, "", i), new AccountCheckCodeCallback(this));
    }

    @Override
    public void bindPhone(String str, String str2, String str3) {
        subscribe(AccountApi.bindPhone(this.context, str, str2, str3), new AccountBindPhoneCallback(this));
    }
}
