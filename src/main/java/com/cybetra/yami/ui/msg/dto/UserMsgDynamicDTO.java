package com.cybetra.yami.ui.msg.dto;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A page of comment and like notices on the user's dynamics (commt/cmtMsg/queryCmtMsgList).
 */
public class UserMsgDynamicDTO extends BaseBean {
}
