/*
 * Describes one online player's profile, room presence and gaming flag; timestamp is set to the
 * current time in milliseconds when the object is constructed.
 */
package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

import java.util.List;

public class OnlinePlayerBean extends BaseBean {

    public int age;
    public String customerId;
    public String headPortraitUrl;
    public int identityStatus;
    public int inRoomType;
    public String nickName;
    public String sex;   //性别
    public String signName;
    public String starSign;
    public int gaming;   //0-未在游戏中  1-在游戏中
    public List<ArticleVideo> articleVideo;
    public long seqid;

    public long timestamp = System.currentTimeMillis();
}
