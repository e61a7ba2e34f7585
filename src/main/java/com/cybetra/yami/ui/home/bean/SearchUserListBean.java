package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

import java.util.List;

/**
 * Reply of a user search (account/info/searchColligate).
 */
public class SearchUserListBean extends BaseBean {

    public List<User> list;

    /**
     * A user found by the search.
     */
    public static class User {

        public String customerId;
        public String customerAppId;
        public String nickName;
    }
}
