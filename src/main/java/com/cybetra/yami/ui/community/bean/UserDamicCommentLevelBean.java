package com.cybetra.yami.ui.community.bean;

/**
 * A reply under a level-one comment; commentId is that comment's id.
 */
public class UserDamicCommentLevelBean extends UserDamicCommentBean {

    public String commentId;

    // a reply is never the thread's top row (tag 0, see UserDynamicCommentLevelAdapter)
    {
        tag = 1;
    }
}
