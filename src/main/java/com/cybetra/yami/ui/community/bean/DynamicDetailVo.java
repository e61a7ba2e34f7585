/*
 * Holds one dynamic as the detail screen receives it: the author's profile and follow state, the
 * text, the media and its sizes, the like and comment counters, and a share link. The getters only
 * return their fields, and only some fields have one; the rest, such as createTime, isgood and
 * shareLinkUrl, are read as public fields.
 */
package com.cybetra.yami.ui.community.bean;

import com.cybetra.yami.common.base.BaseBean;
import com.cybetra.yami.ui.community.model.CmrResourceItemModel;

import java.util.List;

/**
 * The dynamic shown on the detail screen. liveState, customerId and commentNum are boxed: the
 * screen checks them for null.
 */
public class DynamicDetailVo extends BaseBean {

    public String dyId;
    public int dyType;                  // 1 text, 2 pictures, 3 video, 4 voice
    public Long customerId;
    public String uid;
    public String nickName;
    public String headPortraitUrl;
    public int sex;
    public int age;
    public int customerLevel;
    public int anchorStatus;
    public int vStatus;
    public String skillName;
    public int isAttention;
    public Integer liveState;
    public String content;
    public long createTime;
    public int goodNum;
    public int isgood;
    public Integer commentNum;
    public List<CmrResourceItemModel> cmrResourceList;
    public String url;
    public String thumbnailUrl;
    public double imgProportion;        // 图片宽高比
    public int voiceTime;
    public String shareLinkUrl;

    public String getDyId() {
        return dyId;
    }

    public int getDyType() {
        return dyType;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public int getCustomerLevel() {
        return customerLevel;
    }

    public int getAnchorStatus() {
        return anchorStatus;
    }

    public int getvStatus() {
        return vStatus;
    }

    public String getSkillName() {
        return skillName;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public String getContent() {
        return content;
    }

    public int getGoodNum() {
        return goodNum;
    }

    /**
     * Can return null, so unboxing the result straight into an int would throw a
     * NullPointerException.
     */
    public Integer getCommentNum() {
        return commentNum;
    }

    public List<CmrResourceItemModel> getCmrResourceList() {
        return cmrResourceList;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public double getImgProportion() {
        return imgProportion;
    }

    public int getVoiceTime() {
        return voiceTime;
    }
}
