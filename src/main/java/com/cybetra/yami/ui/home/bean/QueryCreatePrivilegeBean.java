package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * Whether the user may create a game room.
 */
public class QueryCreatePrivilegeBean extends BaseBean {
}
