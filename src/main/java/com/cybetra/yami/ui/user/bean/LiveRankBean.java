/*
 * Holds ranking display data for a live room. It stores a decibel figure twice, as the double
 * decibelAmounts and the long volume, and copy text both as one string and as a list. It also
 * holds a show flag, an anchor grade, a timestamp and a list of RankUser entries. Accessors are
 * plain, with no checks or copies.
 */
package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;
import com.cybetra.yami.ui.live.model.RankUser;

import java.util.List;

public class LiveRankBean extends BaseBean {
    /**
     * A double, unlike volume, so fractional values are kept here.
     */
    private double decibelAmounts; //分贝数
    private String copywriting;  //文案内容
    /**
     * Defaults to 0, so the copy is hidden until the flag is set to 1.
     */
    private int showState;  //分贝文案是否显示,1为显示,0为不显示
    private int anchorGrade; //当前主播等级
    private List<String> bannerStr;//文案内容
    private long volume;//分贝数
    private long timestamp; //时间戳
    /**
     * A List of RankUser entries, read through getHeadMap; null until set.
     */
    private List<RankUser> headMap; //头像

    public int getAnchorGrade() {
        return anchorGrade;
    }

    public List<String> getBannerStr() {
        return bannerStr;
    }

    public String getCopywriting() {
        return copywriting;
    }

    public double getDecibelAmounts() {
        return decibelAmounts;
    }

    public List<RankUser> getHeadMap() {
        return headMap;
    }

    public int getShowState() {
        return showState;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getVolume() {
        return volume;
    }

    public void setAnchorGrade(int anchorGrade) {
        this.anchorGrade = anchorGrade;
    }

    public void setBannerStr(List<String> bannerStr) {
        this.bannerStr = bannerStr;
    }

    public void setCopywriting(String copywriting) {
        this.copywriting = copywriting;
    }

    public void setDecibelAmounts(double decibelAmounts) {
        this.decibelAmounts = decibelAmounts;
    }

    public void setHeadMap(List<RankUser> headMap) {
        this.headMap = headMap;
    }

    public void setShowState(int showState) {
        this.showState = showState;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setVolume(long volume) {
        this.volume = volume;
    }
}
