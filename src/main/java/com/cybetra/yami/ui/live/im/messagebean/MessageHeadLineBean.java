/*
 * Holds one headline message as public fields, with getters for every field. Only the nickname,
 * head portrait and content also have setters. Callers can still write any field directly, because
 * all of them are public. The class extends BaseBean, so it sits beside the other room message
 * beans.
 */
package com.cybetra.yami.ui.live.im.messagebean;

import com.quatatec.lib_component_common.im.BaseBean;

import java.math.BigDecimal;

/**
 * Type 340: the hot-chat headline. It stays protected for protectSecond seconds from showTime;
 * timestamp is the server time of the message (both in milliseconds).
 */
public class MessageHeadLineBean extends BaseBean {

    public long hid;
    public String customerId;
    public String nickName;
    public String headPortraitUrl;
    public String content;
    public int customerLevel;
    public int nobleLevel;
    /**
     * BigDecimal keeps the price exact, with no float rounding on display or comparison.
     */
    public BigDecimal price;
    /**
     * 1 headlines on, 0 off.
     */
    public int hcSwitch;
    /**
     * The value is in seconds, while showTime is in milliseconds, so protection ends at showTime +
     * protectSecond * 1000. For example, showTime 10000 with protectSecond 5 ends at 15000.
     */
    public long protectSecond;
    public long showTime;
    /**
     * This is the server time, separate from showTime, so the two can differ for the same
     * headline.
     */
    public long timestamp;

    public long getHid() {
        return hid;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCustomerLevel() {
        return customerLevel;
    }

    public int getNobleLevel() {
        return nobleLevel;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public int getHcSwitch() {
        return hcSwitch;
    }

    public long getProtectSecond() {
        return protectSecond;
    }

    public long getShowTime() {
        return showTime;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
