/*
 * Wraps one page of visitors, the beans UserAccessListAdapter binds one per row.
 */
package com.cybetra.yami.ui.user.dto;

import com.cybetra.yami.common.base.BaseBean;
import com.cybetra.yami.ui.user.bean.UserAccessAttrBean;

import java.util.List;

/**
 * A page of recent visitors.
 */
public class UserAccessAttrDTO extends BaseBean {

    public List<UserAccessAttrBean> list;
}
