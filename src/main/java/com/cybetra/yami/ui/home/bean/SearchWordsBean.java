package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * The search box's default words (account/info/searchDefaultWord).
 */
public class SearchWordsBean extends BaseBean {

    public String defaultWord;
}
