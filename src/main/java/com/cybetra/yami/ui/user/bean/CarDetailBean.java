/*
 * Holds three strings, staticUrl, vcarUrl and vcarName, behind plain getters and setters with no
 * checks, so each stays null until it is set.
 */
package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

public class CarDetailBean extends BaseBean {

    private String staticUrl;
    private String vcarUrl;
    private String vcarName;

    public String getStaticUrl() {
        return staticUrl;
    }

    public String getVcarName() {
        return vcarName;
    }

    public String getVcarUrl() {
        return vcarUrl;
    }

    public void setStaticUrl(String staticUrl) {
        this.staticUrl = staticUrl;
    }

    public void setVcarName(String vcarName) {
        this.vcarName = vcarName;
    }

    public void setVcarUrl(String vcarUrl) {
        this.vcarUrl = vcarUrl;
    }
}
