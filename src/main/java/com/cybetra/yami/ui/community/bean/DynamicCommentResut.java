/*
 * Holds a decoded comment page: a count and the list of comment rows. Each row carries its
 * author's profile fields, text, time, like count, like flag and first replies, as public fields
 * with getters. The like count, like flag and reply count are the only fields with setters, so
 * those three can be changed on a loaded row without reloading the page.
 */
package com.cybetra.yami.ui.community.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cybetra.yami.common.base.BaseBean;

import java.util.List;

/**
 * One page of level-one comments of a dynamic (commt/comment/firstComment), as the dynamic detail
 * screen reads it. DynamicComment is the other typed view of the same reply.
 */
public class DynamicCommentResut extends BaseBean {

    /**
     * commentNum is kept as given and is not checked against the size of comments.
     */
    public int commentNum;
    public List<CommentsBean> comments;

    /**
     * A level-one comment row of DynamicCommentAdapter, with its first replies.
     */
    public static class CommentsBean implements MultiItemEntity {

        public String id;
        public String uid;
        public long customerId;
        public int dyId;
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
        public List<SubCommentBean> subComments;
        /** DynamicCommentAdapter.TYPE_COMMENT (0) or TYPE_FOOT. */
        public int itemType;

        @Override
        public int getItemType() {
            // The adapter picks the row layout from this value, so a footer row is a CommentsBean
            // whose itemType is TYPE_FOOT.
            return itemType;
        }

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public long getCustomerId() {
            return customerId;
        }

        public int getDyId() {
            return dyId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public int getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public int getCustomerLevel() {
            return customerLevel;
        }

        public int getIdentityStatus() {
            return identityStatus;
        }

        public int getVStatus() {
            return vStatus;
        }

        public String getContent() {
            return content;
        }

        public int getGoodNum() {
            return goodNum;
        }

        /**
         * These setters change only this object and send nothing anywhere.
         */
        public void setGoodNum(int goodNum) {
            this.goodNum = goodNum;
        }

        public int getIsGood() {
            return isGood;
        }

        public void setIsGood(int isGood) {
            this.isGood = isGood;
        }

        public int getSubCommentNum() {
            return subCommentNum;
        }

        public void setSubCommentNum(int subCommentNum) {
            this.subCommentNum = subCommentNum;
        }

        public List<SubCommentBean> getSubComments() {
            return subComments;
        }
    }
}
