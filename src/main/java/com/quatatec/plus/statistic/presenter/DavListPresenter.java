/*
 * Loads the Dav list: both public methods forward their three arguments, in the same order, to
 * onDavSelected, which calls queryDaVListByType and hands the result to DavListPageCallback.
 */
package com.quatatec.plus.statistic.presenter;

import com.quatatec.plus.statistic.contract.DavListContract;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;

public class DavListPresenter extends BasePresenter<DavListContract.DavListView> implements DavListContract.DavListCallback {
    @Override
    public void onDavSelected(String pageIndex, String pageSize, String sex) {
        // The fourth argument is always "0"; callers cannot set it.
        request(ApiClient.homeApi().queryDaVListByType(pageIndex, pageSize, sex, "0"), new DavListPageCallback(this));
    }

    /**
     * Arguments map by position, so pageSize arrives as pageIndex, categoryId as pageSize and page
     * as sex.
     */
    public void requestDavList(String pageSize, String categoryId, String page) {
        onDavSelected(pageSize, categoryId, page);
    }

    public void getCategoryUserList(String pageSize, String categoryId, String page) {
        onDavSelected(pageSize, categoryId, page);
    }
}
