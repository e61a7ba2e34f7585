package com.quatatec.plus.statistic.userpresenter;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.quatatec.plus.statistic.contract.AvatarPendantContract;

import java.util.HashMap;
import java.util.Map;

/** Loads the user's avatar frames a page at a time; AvatarPendantCallback hands each page to the view. */
public class AvatarPendantPresenter<V extends AvatarPendantContract.View> extends BasePresenter<V> {

    /** page counts from 0. */
    public void loadPendantList(String uid, String customerId, int page, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("customerId", customerId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        subscribe(ApiClient.userService().queryHeadFrameList(ApiClient.createBody(params)), new AvatarPendantCallback(this));
    }
}
