/*
 * loadLiveList posts one page request. A result for page 0 with selectId 0 is held back until a
 * second request for floor banners finishes, and the view then gets both in one showLiveRoomList
 * call; every other result goes to the view at once. The banner request never turns the list into
 * a failure, because its empty and error outcomes still pass the rooms with success true and null
 * banners. An empty room reply is reported as success with a null bean, and a failed one as
 * success false.
 */
package com.quatatec.plus.statistic.livepresenter;

import com.quatatec.plus.statistic.livecontract.LiveListContract;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.ClickUtils2;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.bean.FloorBannerBean;
import com.cybetra.yami.ui.home.bean.HomeListBean;
import com.cybetra.yami.ui.home.bean.LiveRoomBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Loads the live rooms of one category a page at a time. The first page of the first tab (selectId
 * 0) also loads the floor banners shown between the rooms.
 */
public class LiveListPresenter extends BasePresenter<LiveListContract.LiveListView> {

    /**
     * Sent as pageSize with every page request.
     */
    public static final int PAGE_SIZE = 20;

    /** The rooms shown so far, which LiveListHelper keeps later pages from repeating. */
    public final List<LiveRoomBean> liveListData = new ArrayList<>();

    /**
     * pageIndex is sent as given, while selectId is not sent and only decides whether banners are
     * fetched. For example, pageIndex 0 with selectId 0 fetches banners, but pageIndex 1 with
     * selectId 0, or pageIndex 0 with selectId 2, does not.
     */
    public void loadLiveList(String refreshFlag, String typeId, int pageIndex, int selectId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        params.put("liveTypeId", typeId);
        params.put("refreshFlag", refreshFlag);
        subscribe(ApiClient.getHomeApi().getHomePageList(ApiClient.createBody(params)), new BaseHttpObserver<HomeListBean>() {
            @Override
            protected void onSuccess(HomeListBean bean) {
                if (pageIndex == 0 && selectId == 0) {
                    loadFloorBanners(bean);
                } else if (view != null) {
                    view.showLiveRoomList(true, bean, null);
                }
            }

            @Override
            protected void onEmpty() {
                // A null bean with success true tells an empty page apart from a failure.
                if (view != null) {
                    view.showLiveRoomList(true, null, null);
                }
            }

            @Override
            protected void onError(String msg, int code) {
                if (view != null) {
                    view.showLiveRoomList(false, null, null);
                }
            }
        });
    }

    private void loadFloorBanners(HomeListBean rooms) {
        // The banner request's arguments are fixed constants plus the app version.
        subscribe(ApiClient.getBannerApi().getFloorBanners("9", "2", ClickUtils2.getAppVersion()), new BaseHttpObserver<List<FloorBannerBean>>() {
            @Override
            protected void onSuccess(List<FloorBannerBean> banners) {
                if (view != null) {
                    view.showLiveRoomList(true, rooms, banners);
                }
            }

            @Override
            protected void onEmpty() {
                // The rooms are still delivered when there are no banners or the banner call
                // fails.
                if (view != null) {
                    view.showLiveRoomList(true, rooms, null);
                }
            }

            @Override
            protected void onError(String msg, int code) {
                if (view != null) {
                    view.showLiveRoomList(true, rooms, null);
                }
            }
        });
    }
}
