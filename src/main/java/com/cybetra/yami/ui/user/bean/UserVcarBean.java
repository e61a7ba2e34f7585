/*
 * Carries one vehicle's name and image url, as the vehicle query returns them.
 */
package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * The user's vehicles (vcar/queryVcar).
 */
public class UserVcarBean extends BaseBean {
    public String vcarName;
    public String vcarUrl;
}
