package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * Reply of a daily sign-in (sign/signMain), shown by the sign-in dialog.
 */
public class SignInSuccessEntity extends BaseBean {
}
