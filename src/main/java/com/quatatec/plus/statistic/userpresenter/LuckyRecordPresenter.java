/*
 * Loads one page of the signed-in user's lucky-wheel records and passes the list to the attached
 * view, with an empty list standing in when the reply has no data.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.user.bean.LuckyRecordBean;
import com.quatatec.plus.statistic.contract.LuckyRecordContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The lucky wheel's records (firstCharge/qryDrawBonusRecord), 20 a page from page 0. */
public class LuckyRecordPresenter extends BasePresenter<LuckyRecordContract.View> {

    public void loadRecords(int page) {
        HashMap<String, String> params = new HashMap<>();
        // The customer id comes from the session, not from the caller, so only the current user's
        // records are requested.
        params.put("customerId", UserSessionManager.getCustomerId());
        params.put("page", String.valueOf(page));
        // The page size is fixed, and only the page number comes from the caller. With pages
        // counted from 0, page 2 covers records 41 to 60.
        params.put("pageSize", "20");
        subscribe(ApiClient.taskService().getDrawBonusRecords(ApiClient.createBody(params)), new BaseHttpObserver<List<LuckyRecordBean>>() {
            @Override
            protected void onSuccess(List<LuckyRecordBean> records) {
                if (view != null) {
                    view.showRecords(records);
                }
            }

            @Override
            protected void onEmpty() {
                if (view != null) {
                    // A fresh empty list instead of null, so showRecords gets a list on both
                    // paths.
                    view.showRecords(new ArrayList<>());
                }
            }
        });
    }
}
