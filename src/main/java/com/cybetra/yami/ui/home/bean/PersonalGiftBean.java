package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A gift a user has received, with how many, for the gift wall of the personal page.
 */
public class PersonalGiftBean extends BaseBean {

    public String giftName;
    public String giftUrl;
    public int giftNum;
}
