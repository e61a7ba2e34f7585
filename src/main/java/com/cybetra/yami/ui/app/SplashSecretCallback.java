/*
 * Receives an encrypted signing payload and decrypts it with EnvironmentSwitcher.publicKey. The
 * sign secret and EMQ password are stored both in Hawk and in EnvironmentSwitcher, and then
 * activity.initAppData is called. When the request fails, values cached in Hawk by an earlier
 * success are used instead. In that case initAppData runs only if such a cached key exists.
 */
package com.cybetra.yami.ui.app;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.quatatec.plus.statistic.env.EnvironmentSwitcher;
import com.quatatec.plus.statistic.json.JsonUtils;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.CryptoUtils;
import com.cybetra.yami.ui.home.bean.SignSecretModel;

class SplashSecretCallback extends BaseHttpObserver {
    final SplashActivity activity;

    SplashSecretCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object data) {
        // data is cast to String, so a non-string body throws ClassCastException here.
        saveSignSecret((String) data);
    }

    protected void saveSignSecret(String signSecret) {
        // An empty payload does nothing, and initAppData is not called.
        if (!TextUtils.isEmpty(signSecret)) {
            try {
                String sign = null;
                // Any exception from decrypting, parsing or a null bean is caught, which also
                // skips initAppData.
                sign = CryptoUtils.decrypt(signSecret, EnvironmentSwitcher.publicKey);
                SignSecretModel bean = JsonUtils.fromJson(sign, SignSecretModel.class);
                Hawk.put("SP_DES_KEY", bean.getSignSecret());
                Hawk.put("SP_EMQ_PASSWORD", bean.getEmqAuthPassword());
                // The static fields are set before initAppData runs so that it can read them.
                EnvironmentSwitcher.signSecret = bean.getSignSecret();
                EnvironmentSwitcher.emqPassword = bean.getEmqAuthPassword();
                activity.initAppData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onFailure(String errorMsg) {
        String des_key = Hawk.get("SP_DES_KEY", "");
        String emq_password = Hawk.get("SP_EMQ_PASSWORD", "");
        // Only the cached key decides the fallback, so the EMQ password may still be empty when
        // initAppData runs.
        if (!TextUtils.isEmpty(des_key)) {
            try {
                EnvironmentSwitcher.signSecret = des_key;
                EnvironmentSwitcher.emqPassword = emq_password;
                activity.initAppData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onFinished() {
    }

    @Override
    public void onStarted() {
    }
}
