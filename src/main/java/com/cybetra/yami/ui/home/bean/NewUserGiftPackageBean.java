package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * The new user's gift pack; popState shows its dialog.
 */
public class NewUserGiftPackageBean extends BaseBean {

    public boolean popState;
}
