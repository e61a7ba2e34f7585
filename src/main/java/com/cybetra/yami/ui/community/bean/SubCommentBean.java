package com.cybetra.yami.ui.community.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A reply shown under a comment in the dynamic detail list.
 */
public class SubCommentBean extends BaseBean {

    public String id;
    public String uid;
    public String nickName;
    public String content;
}
