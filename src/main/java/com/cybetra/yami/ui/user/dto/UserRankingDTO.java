package com.cybetra.yami.ui.user.dto;

import com.cybetra.yami.common.base.BaseBean;
import com.cybetra.yami.ui.user.bean.UserRankListBean;

import java.util.List;

/**
 * A ranking: its rows, the period, and the user's own place (myRank, -1 when not ranked, of
 * capacity places).
 */
public class UserRankingDTO extends BaseBean {

    public List<UserRankListBean> rankingList;
    public int myRank;
    public int capacity;
    public String endDate;
    public String nowDate;
    public String hisStr;
}
