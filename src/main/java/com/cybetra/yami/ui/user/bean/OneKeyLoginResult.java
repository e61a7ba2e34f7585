package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * The one-key login SDK's result; token is exchanged with the backend for the phone number.
 */
public class OneKeyLoginResult extends BaseBean {

    private String token;

    public String getToken() {
        return token;
    }
}
