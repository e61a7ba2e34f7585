package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

import java.util.List;

/**
 * The short weekly volume ranking shown on the chat tab.
 */
public class VolumeRankCompactBean extends BaseBean {

    private List<RankingItem> rankingList;

    public List<RankingItem> getRankingList() {
        return rankingList;
    }

    public static class RankingItem {

        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
