package com.cybetra.yami.ui.community.bean;

import com.cybetra.yami.common.base.BaseBean;

import java.util.List;

/**
 * A level-one comment with its page of replies (commt/comment/subComment). The comment-detail
 * lists also use it as a row: tag 0 is the level-one comment on top, tag -1 the "no more" footer.
 * opertion is local: 2 reply to the level-one comment, 3 reply to a reply, 4/5 delete.
 */
public class UserDamicCommentBean extends BaseBean {

    public long id;
    public String uid;
    public long customerId;
    public String dyId;
    public String nickName;
    public String headImage;
    public int sex;
    public int age;
    public int customerLevel;
    public int identityStatus;
    public int vStatus;
    public String content;
    public long createTime;
    public int goodNum;
    public int isGood;
    public int subCommentNum;
    public List<UserDamicCommentLevelBean> subComments;
    public long loadTime;
    /** 3 marks a reply to a reply, shown as "@recalledNickName: content". */
    public int type;
    public String recalledNickName;

    public int tag;
    public int opertion;
}
