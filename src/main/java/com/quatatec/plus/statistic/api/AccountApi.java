package com.quatatec.plus.statistic.api;

import android.content.Context;

import com.cybetra.yami.common.base.BaseResponse;
import com.cybetra.yami.common.http.ApiClient;

import io.reactivex.Observable;

/**
 * The phone-binding requests of the account screen, built on UserApi.
 */
public class AccountApi {

    /** Checks an SMS code for tel; extra is not sent. */
    @SuppressWarnings("unchecked")
    public static Observable<BaseResponse<Object>> checkCode(Context context, String tel, String verifyCode, String extra, int codeType) {
        return (Observable) ApiClient.getInstance().checkVerifyCode(tel, verifyCode, String.valueOf(codeType));
    }

    /** Binds tel to the logged-in account with its SMS code. */
    @SuppressWarnings("unchecked")
    public static Observable<BaseResponse<Object>> bindPhone(Context context, String tel, String verifyCode, String codeType) {
        return (Observable) ApiClient.getInstance().bindPhone(tel, null, null, verifyCode, codeType);
    }
}
