package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * The search box's default word (account/info/searchDefaultWord).
 */
public class SearchWordsBean extends BaseBean {

    public String defaultWord;
}
