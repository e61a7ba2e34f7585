/*
 * Pairs a tab callback for errors and loaded data with a view that shows categories, online status
 * and a DAV list. The view can also be asked to reload through refreshData, whose default body
 * does nothing.
 */
package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.home.bean.CategoryBean;
import com.cybetra.yami.ui.home.bean.DavListInfoBean;
import com.cybetra.yami.ui.home.bean.OnlineStatusBean;

import java.util.List;

public interface HomeTabContract {

    interface HomeTabCallback {

        void onTabError(String strMsg);

        /**
         * All four arguments, including page and page size, are passed as strings.
         */
        void onTabDataLoaded(String categoryId, String sort, String page, String pageSize);
    }

    interface HomeTabView extends BaseView {

        void showCategories(List<CategoryBean> mHomeFenleiList);

        void showOnlineStatus(OnlineStatusBean oss);

        void showDavList(List<DavListInfoBean> mDavListInfoList);

        /** Reloads the tab's list. */
        default void refreshData() {
        }
    }
}
