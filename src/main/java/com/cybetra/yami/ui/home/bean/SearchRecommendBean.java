package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

import java.util.List;

/**
 * Users the search page recommends before anything is typed (account/info/searchRecommendPage).
 */
public class SearchRecommendBean extends BaseBean {

    public List<SearchUserListBean.User> list;
}
