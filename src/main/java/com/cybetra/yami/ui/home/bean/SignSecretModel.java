package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * The decrypted splash config: the request-signing secret and the MQTT password.
 */
public class SignSecretModel extends BaseBean {

    private String signSecret;
    private String emqAuthPassword;

    public String getSignSecret() {
        return signSecret;
    }

    public String getEmqAuthPassword() {
        return emqAuthPassword;
    }
}
