/*
 * A serializable member profile holding names, ids, image URLs, levels and flags, read and written
 * through plain accessors. Some fields are reachable only one way: appId and anchorLevel have
 * setters but no getters, and the two URL arrays have getters but no setters. Those arrays are
 * therefore filled only by direct field access.
 */
package com.quatatec.lib_component_common.im;

import java.io.Serializable;

/**
 * The chat profile of a room member, sent along with each room message.
 */
public class MessageUserBean implements Serializable {

    private String name;
    private String uid;
    private String customerId;
    private String portrait;
    private String headFrameUrl;
    private String appId;
    /**
     * The int fields are 0 whenever they are never set.
     */
    private int grade;
    private int identity;
    private int anchorLevel;
    private int sex;
    private int nobleLevel;
    /**
     * This flag is false unless it is set.
     */
    private boolean newUserMark;
    /**
     * The getters return the stored arrays themselves, so a caller's changes to an array show in
     * this bean.
     */
    private String[] turlArray;
    private String[] sampleUrlArray;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getHeadFrameUrl() {
        return headFrameUrl;
    }

    public void setHeadFrameUrl(String headFrameUrl) {
        this.headFrameUrl = headFrameUrl;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setAnchorLevel(int anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getNobleLevel() {
        return nobleLevel;
    }

    public void setNobleLevel(int nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    public boolean isNewUserMark() {
        return newUserMark;
    }

    public void setNewUserMark(boolean newUserMark) {
        this.newUserMark = newUserMark;
    }

    public String[] getTurlArray() {
        return turlArray;
    }

    public String[] getSampleUrlArray() {
        return sampleUrlArray;
    }
}
