/*
 * Data for one entry in the dynamic post list, with public fields and getters and setters for most
 * of them. It implements MultiItemEntity so that a multi-type list adapter can choose a row layout
 * from getItemType, which returns dyType. Unlike DynamicComment.CommentsBean, customerId and dyId
 * are strings here. A few fields, such as anchorStatus, createTime, headFrameUrl, liveState,
 * roomId, thumbnailUrl and imgProportion, have no accessors and are reached only directly.
 */
package com.cybetra.yami.ui.community.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cybetra.yami.common.base.BaseBean;
import com.cybetra.yami.ui.home.bean.CustomerHomeBean;

import java.util.List;

/**
 * 动态列表信息
 */
public class DynamicInfoBean extends BaseBean implements MultiItemEntity {

    public int age;                             //年龄
    public int anchorStatus;
    /**
     * A plain int with no values defined in this class; it has a getter and a setter.
     */
    public int attentionStatus;
    public List<CmtCommentBean> cmtComments;   //评论列表
    public int commentNum;                      //评论数
    public String content;                  //动态内容
    public long createTime;
    /**
     * A String here, while DynamicComment.CommentsBean stores customerId as a long.
     */
    public String customerId;
    public int customerLevel;                    //用户等级
    /**
     * A String here, while DynamicComment.CommentsBean stores dyId as an int.
     */
    public String dyId;                     //动态id
    /**
     * Also serves as the list item type through getItemType, so changing it changes the layout the
     * adapter picks for the row.
     */
    public int dyType;

    public List<CustomerHomeBean.ExpertSkillBean> skillList;

    public int goodNum;                         //点赞数
    public String headFrameUrl;  //头像框
    public String headPortraitUrl;              //头像
    public int identityStatus;
    /**
     * Spelled with a lower-case g, so its accessors are getIsgood and setIsgood, not the getIsGood
     * used in CommentsBean.
     */
    public int isgood;

    public int liveState;
    public int roomId;     //房间号
    public String nickName;                     //昵称
    public int sex;                              //性别
    public String shareContent;                 //内容
    public int voiceTime;
    public String shareIconUrl;                 //图标
    public String shareLinkUrl;
    public String shareTitle;                   //标题
    public String thumbnailUrl;                 //动态封面地址
    public String url;
    /**
     * The only field with a default, so uid starts as an empty string while the other object
     * fields start null.
     */
    public String uid = "";
    public int vStatus;
    public double imgProportion;//图片宽高比

    public int getAge() {
        return age;
    }

    public int getAttentionStatus() {
        return attentionStatus;
    }

    public List<CmtCommentBean> getCmtComments() {
        return cmtComments;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getContent() {
        return content;
    }

    public String getCustomerId() {
        return customerId;
    }

    public int getCustomerLevel() {
        return customerLevel;
    }

    public String getDyId() {
        return dyId;
    }

    public int getDyType() {
        return dyType;
    }

    public int getGoodNum() {
        return goodNum;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }



    public int getIdentityStatus() {
        return identityStatus;
    }

    public int getIsgood() {
        return isgood;
    }
    /**
     * Returns dyType, so two entries with the same dyType share a layout.
     */
    @Override
    public int getItemType() {
        return this.dyType;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSex() {
        return sex;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareIconUrl() {
        return shareIconUrl;
    }

    public String getShareLinkUrl() {
        return shareLinkUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public List<CustomerHomeBean.ExpertSkillBean> getSkillList() {
        return skillList;
    }

    public String getUid() {
        return uid;
    }



    public String getUrl() {
        return url;
    }

    public int getVoiceTime() {
        return voiceTime;
    }

    /**
     * A lower-case v follows get and set here, unlike getVStatus in DynamicComment.
     */
    public int getvStatus() {
        return vStatus;
    }
    public void setAge(int age) {
        this.age = age;
    }

    public void setAttentionStatus(int attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    public void setCmtComments(List<CmtCommentBean> cmtComments) {
        this.cmtComments = cmtComments;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerLevel(int customerLevel) {
        this.customerLevel = customerLevel;
    }

    public void setDyId(String dyId) {
        this.dyId = dyId;
    }

    public void setDyType(int dyType) {
        this.dyType = dyType;
    }





    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }


    public void setIdentityStatus(int identityStatus) {
        this.identityStatus = identityStatus;
    }

    public void setIsgood(int isgood) {
        this.isgood = isgood;
    }

    /**
     * Returns the value just stored, so a caller can update and read it in one step; for example,
     * setGoodNum(getGoodNum() + 1) on 4 stores and returns 5.
     */
    public int setGoodNum(int goodNum) {
        this.goodNum = goodNum;
        return this.goodNum;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareIconUrl(String shareIconUrl) {
        this.shareIconUrl = shareIconUrl;
    }

    public void setShareLinkUrl(String shareLinkUrl) {
        this.shareLinkUrl = shareLinkUrl;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setSkillList(List<CustomerHomeBean.ExpertSkillBean> skillList) {
        this.skillList = skillList;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }



    public void setUrl(String url) {
        this.url = url;
    }

    public void setVoiceTime(int voiceTime) {
        this.voiceTime = voiceTime;
    }

    /**
     * Pairs with getvStatus and uses the same lower-case v naming.
     */
    public void setvStatus(int vStatus) {
        this.vStatus = vStatus;
    }


}
