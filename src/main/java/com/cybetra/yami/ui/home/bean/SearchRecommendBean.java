package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

import java.util.List;

/**
 * Reply of the search page's recommendations (account/info/searchRecommendPage).
 */
public class SearchRecommendBean extends BaseBean {

    public List<SearchUserListBean.User> list;
}
