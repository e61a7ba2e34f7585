package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * The newest app version: versionNumber "1.8.0", code the version code, forcedUpdate "1" forces it.
 */
public class AppVersion extends BaseBean {

    public String versionNumber;
    public String code;
    public String downloadUrl;
    public String forcedUpdate;
}
