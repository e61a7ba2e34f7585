/*
 * Handles a tap on one of the exchange amount options in an ExchangeYfFragment. It records the
 * chosen item and its index, hides iv_yf, clears the custom amount input and activates the confirm
 * view. It then sends a click tracking event whose names depend on the fragment's exchangeType.
 */
package com.cybetra.yami.ui.user.fragment;

import android.view.View;

import com.cybetra.yami.common.listener.CategoryClickCallback;
import com.cybetra.yami.common.utils.NSMap;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.user.bean.ChargeConfigItem;

class ExchangeYfItemClickListener implements CategoryClickCallback<ChargeConfigItem> {

    final ExchangeYfFragment fragment;

    ExchangeYfItemClickListener(ExchangeYfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(ChargeConfigItem position, View parent, int index) {
        // 记录选择的项
        fragment.selectedItem = position;

        fragment.iv_yf.setVisibility(View.GONE);
        // 点击兑换几个,下面的编辑框清空
        fragment.et_money.setText("");
        // The fragment keeps both the tapped item and its position in the option list.
        fragment.selectedIndex = index;
        fragment.confirmView.setActive(true);

        // Only exchangeType 2 and 4 send an event, each with the chosen item's price as
        // content_title; for any other type, nothing is tracked.
        if (fragment.exchangeType == 2) {
            TrackUtils.trackClickEvent("choose_number_db_notes_exchanges_click",
                                      "选择分贝兑换红音符数量",
                                      "option_red_notes_exchange_page",
                                      "db_notes_exchanges_page",
                                      NSMap.create()
                                           .put("content_title", position.getPrice()).get());
        } else if (fragment.exchangeType == 4) {
            TrackUtils.trackClickEvent("choose_number_hz_notes_exchanges_click",
                                      "选择赫兹兑换蓝音符数量",
                                      "option_blue_notes_exchange_page",
                                      "hz_notes_exchanges_page",
                                      NSMap.create()
                                           .put("content_title", position.getPrice()).get());
        }
    }
}
