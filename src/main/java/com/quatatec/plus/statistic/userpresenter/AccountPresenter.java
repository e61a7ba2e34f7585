/*
 * Starts three account requests for the view: sending an SMS code, checking a code and binding a
 * phone. Each request is handed to subscribe together with its own callback, which takes this
 * presenter so the response can reach the view.
 */
package com.quatatec.plus.statistic.userpresenter;

import android.content.Context;

import com.quatatec.plus.statistic.api.AccountApi;
import com.quatatec.plus.statistic.contract.AccountMvp;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;

public class AccountPresenter extends BasePresenter<AccountMvp.AccountView> implements AccountMvp.AccountContract {
    @Override
    public void sendCode(Context context, String phone, String captcha, String codeType) {
        // The context and captcha arguments are not used; only phone and codeType reach
        // requestSmsCode.
        subscribe(ApiClient.getInstance().requestSmsCode(phone, codeType), new AccountSendCodeCallback(this));
    }

    @Override
    public void checkCode(String phone, String code, int codeType) {
        subscribe(AccountApi.checkCode(this.context, phone, code, "", codeType), new AccountCheckCodeCallback(this));
    }

    @Override
    public void bindPhone(String phone, String code, String codeType) {
        subscribe(AccountApi.bindPhone(this.context, phone, code, codeType), new AccountBindPhoneCallback(this));
    }
}
