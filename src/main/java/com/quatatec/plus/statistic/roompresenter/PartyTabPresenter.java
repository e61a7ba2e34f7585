/*
 * Fetches two separate things for the party tab, each with the current customer id: the hour rank
 * from ChatRankApi in loadPageData, and the category labels from the home API in getLabel. Results
 * reach PartyTabView only when view is not null. The two requests share no state and can be made
 * in either order.
 */
package com.quatatec.plus.statistic.roompresenter;

import com.quatatec.plus.statistic.api.ChatRankApi;
import com.quatatec.plus.statistic.roomcontract.PartyTabContract;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.chatroom.model.ChatRoomHourRankBean;
import com.cybetra.yami.ui.home.bean.LiveCategoryBean;

import java.util.HashMap;
import java.util.List;

/** Loads the party tab's category labels and its hour rank. */
public class PartyTabPresenter extends BasePresenter<PartyTabContract.PartyTabView> {

    public void loadPageData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        subscribe(ApiClient.create(ChatRankApi.class).getChatHourRank(ApiClient.createBody(params)), new BaseHttpObserver<ChatRoomHourRankBean>() {
            @Override
            protected void onSuccess(ChatRoomHourRankBean bean) {
                if (view != null) {
                    view.showHourRank(bean);
                }
            }

            // A failed rank request is dropped silently: nothing is sent to the view, so it keeps
            // whatever rank it already showed.
            @Override
            protected void onError(String msg, int code) {
            }
        });
    }

    public void getLabel() {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        subscribe(ApiClient.getHomeApi().getChatTypeInfo(ApiClient.createBody(params)), new BaseHttpObserver<List<LiveCategoryBean>>() {
            @Override
            protected void onSuccess(List<LiveCategoryBean> list) {
                if (view != null) {
                    view.showLabels(list);
                }
            }

            // Unlike the rank request, an empty label reply counts as a failure, just as onError
            // does, and the view gets showLabelError.
            @Override
            protected void onEmpty() {
                if (view != null) {
                    view.showLabelError();
                }
            }

            @Override
            protected void onError(String msg, int code) {
                if (view != null) {
                    view.showLabelError();
                }
            }
        });
    }
}
