package com.cybetra.yami.ui.msg.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * Whether two users follow each other (account/info/checkEachAttention).
 */
public class AttentionStatus extends BaseBean {
}
