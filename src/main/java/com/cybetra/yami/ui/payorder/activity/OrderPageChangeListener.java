/*
 * Sends a tracking event, tagged with the activity's current and source page ids, when the order
 * center pager selects one of its first three pages. Other indices and all scroll callbacks do
 * nothing.
 */
package com.cybetra.yami.ui.payorder.activity;

import androidx.viewpager.widget.ViewPager;

import com.cybetra.yami.common.utils.TrackUtils;

class OrderPageChangeListener implements ViewPager.OnPageChangeListener {
    final MyOrderNewActivity activity;
    OrderPageChangeListener(MyOrderNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int i) {
        // Page 0 is the matched call record tab, 1 the taken orders tab and 2 the placed orders
        // tab, as the event descriptions state.
        if (i == 0) {
            TrackUtils.trackEvent("matching_talking_record_click", "点击订单中心匹配通话记录页签", activity.currentPageId, activity.sourcePageId);
        } else if (i == 1) {
            TrackUtils.trackEvent("obtain_order_record_click", "点击订单中心接单记录", activity.currentPageId, activity.sourcePageId);
        } else if (i == 2) {
            TrackUtils.trackEvent("send_order_record_click", "点击订单中心点单记录", activity.currentPageId, activity.sourcePageId);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
