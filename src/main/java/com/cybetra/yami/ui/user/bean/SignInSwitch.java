package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * Whether daily sign-in is on (signSwitch 1) and done today (isSign 1).
 */
public class SignInSwitch extends BaseBean {

    private int signSwitch;
    private int isSign;

    public int getSignSwitch() {
        return signSwitch;
    }

    public int getIsSign() {
        return isSign;
    }
}
