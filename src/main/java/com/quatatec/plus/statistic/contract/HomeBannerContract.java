/*
 * Pairs a banner callback for a finished refresh or a failure with a view that shows banners and a
 * DAV list.
 */
package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.home.bean.BannerBean;
import com.cybetra.yami.ui.home.bean.DavListInfoBean;
import com.cybetra.yami.ui.home.bean.OnlineStatusBean;

import java.util.List;

public interface HomeBannerContract {

    interface HomeBannerCallback {

        void onBannerRefreshDone();

        void onBannerFailed();
    }

    interface HomeBannerView extends BaseView {

        void showBanners(List<BannerBean> list);

        /**
         * The list and its online status arrive together in one call.
         */
        void showDavListWithStatus(List<DavListInfoBean> list, OnlineStatusBean oss);
    }


}
