package com.cybetra.yami.ui.msg.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * The relation between two users (user/checkRelation).
 */
public class RelationBean extends BaseBean {
}
