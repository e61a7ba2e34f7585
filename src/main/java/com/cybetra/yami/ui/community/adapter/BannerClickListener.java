/*
 * Handles a tap on a banner image: when the banner has a non-empty URL, it opens that URL through
 * the router with the tapped view's context and then logs a click event that carries the URL. A
 * banner with an empty or null URL does nothing.
 */
package com.cybetra.yami.ui.community.adapter;

import android.text.TextUtils;
import android.view.View;

import com.quatatec.plus.statistic.router.Router;
import com.cybetra.yami.common.listener.SafeClickListener;
import com.cybetra.yami.common.utils.NSMap;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.home.bean.BannerBean;

class BannerClickListener extends SafeClickListener {

    final BannerViewCreator owner;
    final BannerBean banner;

    BannerClickListener(BannerViewCreator owner, BannerBean bannerData) {
        this.owner = owner;
        this.banner = bannerData;
    }

    @Override
    protected void onSafeClick(View view) {
        if (!TextUtils.isEmpty(banner.url)) {
            Router.open(view.getContext(), banner.url);
            TrackUtils.trackEvent("banner_center_page_click", "banner点击", "message_center_page",
                    "message_center_page", NSMap.create().put("url", banner.url).get());
        }
    }
}
