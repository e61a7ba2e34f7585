package com.quatatec.plus.statistic.presenter;

import com.quatatec.plus.statistic.community.DynamicPresenter;

/**
 * The home feed tabs' presenter: the same requests as the profile list.
 */
public class DynamicListPresenter extends DynamicPresenter {

    public void updateAttention(String type, String loginCustomerId, String customerId) {
        followUser(type, loginCustomerId, customerId);
    }
}
