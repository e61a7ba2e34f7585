package com.cybetra.yami.ui.payorder.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * Version of the game resources for Android.
 */
public class GameResBean extends BaseBean {

    public int androidVersion;
}
