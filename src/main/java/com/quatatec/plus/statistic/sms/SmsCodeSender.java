package com.quatatec.plus.statistic.sms;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;

/**
 * Asks the server to text a verification code to a phone, through the screen's presenter. The
 * code type tells what the code is for (e.g. "8" login, "2" registration). A failure shows the
 * server's message.
 */
public class SmsCodeSender {

    private final Callback callback;
    private final BasePresenter<?> presenter;

    public SmsCodeSender(Callback callback, BasePresenter<?> presenter) {
        this.callback = callback;
        this.presenter = presenter;
    }

    /** The captcha is for the services that ask one; this server takes the phone and type. */
    public void sendCode(String phone, String captcha, String codeType) {
        presenter.subscribe(ApiClient.getInstance().requestSmsCode(phone, codeType), new BaseHttpObserver<Object>() {
            @Override
            protected void onNext(Object data) {
                callback.onCodeSent();
            }

            @Override
            protected void onEmpty() {
                callback.onCodeSent();
            }
        });
    }

    public interface Callback {
        void onCodeSent();
    }
}
