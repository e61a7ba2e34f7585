package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * Row data for the follow and fan lists.
 */
public class AttentionAndFansBean extends BaseBean {

    public String customerId;   // 客户的Id
    public String appId;   // the user's public id (search by it)
    public String nickName;  // 用户昵称
    public String headPortraitUrl;  // 用户头像地址
    public String attentionStatus;  // 0 未关注   1 已关注
    public String sex; // 0 保密 1 男 2 女
    public String signName;  // 用户个性签名,没有时为空
    public String type;  // 类型: 1 关注  2 粉丝
    public String roomId;  //房间 id 用于未关注列表跳转进房页面
    /**
     * The adapters test 1 to 9, and 0 or below means no room.
     */
    public int roomType;  //直播间类型 1 直播间 2 语音房 3 画你猜 0 无状态
    public String age;  // 年龄
    public String headFrameUrl;//头像相框地址
    /**
     * The adapter treats only 0 as offline.
     */
    public int onlineState;//用户上线状态 0：离线1：在线
    public String offlineDesc;//不在线的描述，提示最近上线时间
    public String eachAttentionStatus;//是否相互关注 0 未相互关注   1 相互关注
    public String liveState;//用户状态
}
