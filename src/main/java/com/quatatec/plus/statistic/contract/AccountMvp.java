package com.quatatec.plus.statistic.contract;

import android.content.Context;

/** Sending and checking an SMS code and binding the phone to the account. */
public interface AccountMvp {

    interface AccountView {

        void onCodeSent();

        void onCodeChecked();

        void onPhoneBound();
    }

    interface AccountContract {

        void sendCode(Context context, String phone, String captcha, String codeType);

        void checkCode(String phone, String code, int codeType);

        void bindPhone(String phone, String code, String codeType);
    }
}
