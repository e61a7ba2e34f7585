/*
 * Public-field holder for one skill's audit, price, media and display settings; flags such as
 * enableIntroduction and enableUploadPic are strings, not booleans, and skillVoiceTime is the only
 * int, defaulting to 0.
 */
package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

public class DaVSkillBean extends BaseBean {
    public String auditStatus;
    public String unit;
    public String price;
    public String name;
    public String skillId;
    // 语音时长
    public int skillVoiceTime;
    // 支持语音介绍输入
    public String enableIntroduction;
    public String textIntroduce;
    public String skillScore;
    public String skillFontColor;
    public String backColor;
    public String skillVolume;
    // 是否支持上传图片
    public String enableUploadPic;
    public String skillStatus;
    public String skillVoiceUrl;
    public String samplePic;
    public String imageUrl;
    public String skillHeadPortraitUrl;
    public String skillDescribe;
    public String certifyImgUrl;
}
