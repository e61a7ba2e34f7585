/*
 * Requests one page of party rooms for a category and passes it to PartyListView.showRooms,
 * optionally behind a loading indicator. An empty reply and an error both reach the view as null,
 * so the view handles them the same way. The indicator is dismissed in onFinish.
 */
package com.quatatec.plus.statistic.roompresenter;

import com.quatatec.plus.statistic.roomcontract.PartyListContract;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.bean.LiveRoomBean;

import java.util.HashMap;
import java.util.List;

/** Loads the party rooms of one category, a page at a time. */
public class PartyListPresenter extends BasePresenter<PartyListContract.PartyListView> {

    public static final int PAGE_SIZE = 20;

    public void loadRooms(boolean showLoading, String typeId, int pageIndex) {
        if (showLoading) {
            showLoading("", true);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        params.put("liveTypeId", typeId);
        // pageIndex is sent as given, so the caller tracks which page it wants; each request asks
        // for PAGE_SIZE rooms.
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        subscribe(ApiClient.getHomeApi().getChatPageInfo(ApiClient.createBody(params)), new BaseHttpObserver<List<LiveRoomBean>>() {
            @Override
            protected void onSuccess(List<LiveRoomBean> rooms) {
                if (view != null) {
                    view.showRooms(rooms);
                }
            }

            @Override
            protected void onEmpty() {
                if (view != null) {
                    view.showRooms(null);
                }
            }

            @Override
            protected void onError(String msg, int code) {
                if (view != null) {
                    view.showRooms(null);
                }
            }

            // Dismisses the loading indicator even when loadRooms was called with showLoading
            // false.
            @Override
            protected void onFinish() {
                dismissLoading();
            }
        });
    }
}
