/*
 * Holds one record with appId, name, bonusUrl, a long num and a long createTime behind plain
 * getters and setters. createTime is a raw long with no unit fixed here, so callers decide how to
 * format it; both longs default to 0 until set.
 */
package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

public class LuckyRecordBean extends BaseBean {
    private String appId;//appID
    private String name;//礼物名称
    private String bonusUrl;
    private long num;//amount
    private long createTime;

    public String getAppId() {
        return appId;
    }

    public String getBonusUrl() {
        return bonusUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getName() {
        return name;
    }

    public long getNum() {
        return num;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBonusUrl(String bonusUrl) {
        this.bonusUrl = bonusUrl;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(long num) {
        this.num = num;
    }
}
