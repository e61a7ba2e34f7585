package com.cybetra.yami.ui.community.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A comment that comes with a dynamic in the list (cmtComments). Nothing reads its fields yet.
 */
public class CmtCommentBean extends BaseBean {
}
