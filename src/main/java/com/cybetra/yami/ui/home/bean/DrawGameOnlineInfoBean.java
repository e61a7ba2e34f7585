/*
 * Carries avatar strings and a play count for the home header.
 */
package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

import java.util.List;

public class DrawGameOnlineInfoBean extends BaseBean {

    public List<String> avatar;
    public int playGameSum;

}
