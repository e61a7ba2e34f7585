/*
 * Holds one load of comments for a dynamic post as plain data: a total comment count, a load time
 * and a list of CommentsBean. Each CommentsBean may carry its own list of SubCommentsBean replies.
 * Every field is public and also has a getter and setter, so callers can use either. The comment
 * row listeners read and change CommentsBean objects in place. The like listener flips isGood and
 * adjusts goodNum, the avatar listener reads customerId, and the tracking event reads id and
 * content.
 */
package com.cybetra.yami.ui.community.bean;

import com.cybetra.yami.common.base.BaseBean;

import java.util.List;

public class DynamicComment extends BaseBean {

    /**
     * Typed as a long here, while CommentsBean keeps its own loadTime as an untyped Object.
     */
    public long loadTime;
    /**
     * Kept apart from the comments list, so it need not match that list's size.
     */
    public int commentNum;
    public List<CommentsBean> comments;

    public long getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    /**
     * One top-level comment. The same instance is shared with the row listeners, so their edits to
     * isGood and goodNum persist in the list data.
     */
    public static class CommentsBean {

        public int age;
        public int anchorStatus;
        public String content;
        public long createTime;
        /**
         * Numeric user id used to open the commenter's home page; uid below is a separate String.
         */
        public long customerId;
        public int customerLevel;
        public int dyId;
        /**
         * The like listener keeps goodNum in step with the count shown in the row.
         */
        public int goodNum;
        public String headImage;
        /**
         * Sent as content_id in the like tracking event after being appended to an empty string.
         */
        public long id;
        public int identityStatus;
        /**
         * The like listener treats 1 as liked and any other value as not liked; unliking writes 0
         * and liking writes 1.
         */
        public int isGood;
        /**
         * Declared as Object, unlike the outer long loadTime, so any reader has to cast it.
         */
        public Object loadTime;
        public String nickName;
        public int sex;
        /**
         * A count stored apart from subComments, so it can differ from that list's length.
         */
        public int subCommentNum;
        public String uid;
        public int vStatus;
        public List<SubCommentsBean> subComments;

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getAnchorStatus() {
            return anchorStatus;
        }

        public void setAnchorStatus(int anchorStatus) {
            this.anchorStatus = anchorStatus;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getCustomerId() {
            return customerId;
        }

        public void setCustomerId(long customerId) {
            this.customerId = customerId;
        }

        public int getCustomerLevel() {
            return customerLevel;
        }

        public void setCustomerLevel(int customerLevel) {
            this.customerLevel = customerLevel;
        }

        public int getDyId() {
            return dyId;
        }

        public void setDyId(int dyId) {
            this.dyId = dyId;
        }

        /**
         * The unlike path subtracts one with no lower bound, so a goodNum of 0 would become -1.
         */
        public int getGoodNum() {
            return goodNum;
        }

        public void setGoodNum(int goodNum) {
            this.goodNum = goodNum;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getIdentityStatus() {
            return identityStatus;
        }

        public void setIdentityStatus(int identityStatus) {
            this.identityStatus = identityStatus;
        }

        public int getIsGood() {
            return isGood;
        }

        public void setIsGood(int isGood) {
            this.isGood = isGood;
        }

        public Object getLoadTime() {
            return loadTime;
        }

        public void setLoadTime(Object loadTime) {
            this.loadTime = loadTime;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getSubCommentNum() {
            return subCommentNum;
        }

        public void setSubCommentNum(int subCommentNum) {
            this.subCommentNum = subCommentNum;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Named getVStatus here, while DynamicInfoBean uses getvStatus for its field of the same
         * name.
         */
        public int getVStatus() {
            return vStatus;
        }

        public void setVStatus(int vStatus) {
            this.vStatus = vStatus;
        }

        public List<SubCommentsBean> getSubComments() {
            return subComments;
        }

        public void setSubComments(List<SubCommentsBean> subComments) {
            this.subComments = subComments;
        }

        /**
         * One reply under a comment, holding an author nickName and uid plus a recalledNickName
         * and recalledUid pair and a type code.
         */
        public static class SubCommentsBean {

            public String content;
            public long id;
            public String nickName;
            public String recalledNickName;
            public String recalledUid;
            /**
             * An int code whose values are not checked or interpreted in this class.
             */
            public int type;
            public String uid;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getRecalledNickName() {
                return recalledNickName;
            }

            public void setRecalledNickName(String recalledNickName) {
                this.recalledNickName = recalledNickName;
            }

            public String getRecalledUid() {
                return recalledUid;
            }

            public void setRecalledUid(String recalledUid) {
                this.recalledUid = recalledUid;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }
    }
}
