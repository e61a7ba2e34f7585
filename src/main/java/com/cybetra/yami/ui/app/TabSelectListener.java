/*
 * Handles bottom tab changes in MainActivity: recommend visibility on the home fragment, presenter
 * calls, tracking per tab and order lobby events. Before a switch, it sends logged-out users to
 * login for any tab other than home.
 */
package com.cybetra.yami.ui.app;

import com.cybetra.yami.common.events.OrderLobbyEvent;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.fragment.HomeMainFragment;
import com.cybetra.yami.ui.home.widget.tabbar.MainBottomTabBar;

import org.simple.eventbus.EventBus;

class TabSelectListener implements MainBottomTabBar.TabChangeListener {
    final MainActivity activity;
    final HomeMainFragment fragment;

    TabSelectListener(MainActivity activity, HomeMainFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(int position) {
        // Recommendations show only while the home tab is selected.
        if (position == MainActivity.TAB_HOME) {
            fragment.setRecommendVisible(true);
        } else {
            fragment.setRecommendVisible(false);
        }
        // Leaving or staying off the message tab closes the gift package.
        if (position != MainActivity.TAB_MESSAGE) {
            this.activity.presenter.onGiftPackageClosed();
        }
        if (position == MainActivity.TAB_HOME) {
            this.activity.presenter.showPermissionDialog();
            this.activity.checkAttentionTipsDate();
            TrackUtils.track("home_click", "底部导航栏-“首页”入口点击", "home_page", "home_page");
        }
        if (position == MainActivity.TAB_DYNAMIC) {
            this.activity.setCommunityRedVisible(false);
            TrackUtils.track("focus_page_click", "底部导航栏-“关注“入口点击", "home_page", "focus_page");
        }
        if (position == MainActivity.TAB_CHAT) {
            TrackUtils.track("chat_room_click", "底部导航栏-“聊天室“入口点击", "home_page", "chat_room_page");
        }
        if (position == MainActivity.TAB_MESSAGE) {
            TrackUtils.track("message_center_click", "底部导航栏-“消息”入口点击", "home_page", "message_center_page");
        }
        if (position == MainActivity.TAB_MINE) {
            TrackUtils.track("mine_click", "底部导航栏-“我的”入口点击", "home_page", "mine_page");
        }
        // Runs on every selection, after the tracking calls.
        this.activity.presenter.onLiveStatusUpdated();
        // The message tab posts true to both lobby tags and returns; any other tab posts false to
        // only the "message_order_lobby" tag.
        if (position == MainActivity.TAB_MESSAGE) {
            EventBus.getDefault().post(new OrderLobbyEvent(true), "message_order_lobby_tab");
            EventBus.getDefault().post(new OrderLobbyEvent(true), "message_order_lobby");
            return;
        }
        EventBus.getDefault().post(new OrderLobbyEvent(false), "message_order_lobby");
    }

    @Override
    public boolean shouldInterceptTab(int position) {
        // Intercepts by default. Home is never intercepted, and other tabs pass only when logged
        // in. TAB_MINE while logged out keeps true, so login opens and the switch is blocked.
        boolean z = true;
        if (position == MainActivity.TAB_HOME || UserSessionManager.isLoggedIn()) {
            z = false;
        }
        if (z) {
            this.activity.goToLogin();
        }
        return z;
    }
}
