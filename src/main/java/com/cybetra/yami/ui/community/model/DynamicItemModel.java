/*
 * Data for one feed row, combining post fields, author and skill details, media lists and share
 * info. textState records the text's fold state using the STATE_ constants at the bottom.
 */
package com.cybetra.yami.ui.community.model;

import com.cybetra.yami.ui.community.bean.DynamicInfoBean;
import com.cybetra.yami.common.base.BaseBean;
import com.cybetra.yami.common.widget.nine.bean.ImageViewInfo;
import com.cybetra.yami.ui.home.bean.CustomerHomeBean;

import java.util.ArrayList;
import java.util.List;

public class DynamicItemModel extends BaseBean {

    public int dyType;
    public Long dyId;
    public String uid;
    public Long customerId;
    public String nickName;
    public int sex;
    public String isTop;
    public String headPortraitUrl;//用户头像
    public int liveState;
    public String roomId;
    public String anchorStatus;
    public String vStatus;
    /**
     * Starts at -1, the same value as STATE_UNKNOW.
     */
    public int textState = -1; //未溢出1，已溢出且折叠2，已溢出且展开3
    public Integer isgood;
    public long createTime;
    /**
     * These boxed counters start at 0 rather than null.
     */
    public Integer goodNum = 0; //点赞数
    public Integer commentNum = 0; //评论数
    public Integer scoreTotal;//总评分
    /**
     * Boxed; the more dialog compares it with 1.
     */
    public Integer isAttention;

    public int voiceTime;
    public String url;

    public Integer customerLevel = 0;
    public Long skillId;
    public String skillName;
    public String skillBackColor;
    public String skillFontColor;
    public String skillPrice;
    public String serviceUnit;
    public Integer age = 0;

    public String content;
    public String thumbnailUrl;
    public String recommendedTime;
    public String dateLabel;

    public List<CmrResourceItemModel> cmrResourceList;
    /**
     * Starts empty, while cmrResourceList stays null until assigned.
     */
    public List<ImageViewInfo> imageViewInfoList = new ArrayList<>();

    //分享信息
    public String shareTitle;
    public String shareIconUrl;
    public String shareContent;
    public String shareLinkUrl;

    public Long customerSkillId;//用户技能id

    /**
     * Unlike the string proportion on each resource, this is a double; the row layout treats 0 as
     * unknown and shows a square cover.
     */
    public double imgProportion;

    public String icon;

    public CustomerHomeBean customerHomeBean;//用户信息

    /** The detail bean a row was opened from, when there is one. */
    public DynamicInfoBean listBean;

    public static final int STATE_UNKNOW = -1;// 未获取到状态
    public static final int STATE_NOT_OVERFLOW = 1;// 文字没有溢出
    public static final int STATE_COLLAPSED = 2;// 文字处于折叠状态
    public static final int STATE_EXPANDED = 3;// 文字处于展开状态

}
