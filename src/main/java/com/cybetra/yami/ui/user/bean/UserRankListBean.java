package com.cybetra.yami.ui.user.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cybetra.yami.common.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of a ranking list: 0 the header with the top three, 1 a ranked user (the server's rows),
 * 2 the tail, 3 the tail of a list of three or fewer.
 */
public class UserRankListBean extends BaseBean implements MultiItemEntity {

    public int itemType = 1;
    public String uid;
    public String customerId;
    public String nickName;
    public String headPortraitUrl;
    public String endDate;
    public String nowDate;
    public String hisStr;
    public List<UserRankListBean> topHeadsRanking = new ArrayList<>();

    @Override
    public int getItemType() {
        return itemType;
    }
}
