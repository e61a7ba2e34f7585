/*
 * Seeds, once per customer, the newbie icon list kept in Hawk and sets its show counter to 0. It
 * does this only when the user is logged in, is flagged as new and has not finished the icon
 * sequence. The list holds four icons in the order wake, sing, play, sleep, each pairing an id
 * with an SVGA asset path. Later runs find the list already stored and leave both it and the
 * counter alone.
 */
package com.cybetra.yami.ui.home.fragment;

import com.orhanobut.hawk.Hawk;
import com.cybetra.yami.common.utils.ClickUtils2;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.bean.HomeNewerIconBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 新用户首次进入时初始化待展示的新手图标
 */
class HomeNewerIconRunnable implements Runnable {
    final HomeFragment fragment;

    HomeNewerIconRunnable(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if(UserSessionManager.isLoggedIn()) {
            // The new-user flag key adds ClickUtils2.getKeySuffix() after the customer id, while
            // the other keys here use the customer id alone. A missing flag reads as false.
            if(Hawk.get("SP_HOME_IS_NEWER" + UserSessionManager.getCustomerId() + ClickUtils2.getKeySuffix(), Boolean.valueOf(false)).booleanValue()) {
                if(!Hawk.get("SP_HOME_ICON_SHOW_FINISH" + UserSessionManager.getCustomerId(), Boolean.valueOf(false)).booleanValue()) {
                    // Only a missing list triggers seeding, because Hawk.get returns the null
                    // default when the key is absent.
                    if(Hawk.get("SP_HOME_NEWER_REMAIN_ICONS" + UserSessionManager.getCustomerId(), null) == null) {
                        List iconList = new ArrayList();
                        HomeNewerIconBean wakeIcon = new HomeNewerIconBean();
                        wakeIcon.setIconId("1909271802406685351");
                        wakeIcon.setIconRes("svga/newer_wake.svga");
                        HomeNewerIconBean singIcon = new HomeNewerIconBean();
                        singIcon.setIconId("1909191734563715091");
                        singIcon.setIconRes("svga/newer_sing.svga");
                        HomeNewerIconBean playIcon = new HomeNewerIconBean();
                        playIcon.setIconId("1908302045435045048");
                        playIcon.setIconRes("svga/newer_play.svga");
                        HomeNewerIconBean sleepIcon = new HomeNewerIconBean();
                        sleepIcon.setIconId("1909101529220666184");
                        sleepIcon.setIconRes("svga/newer_sleep.svga");
                        iconList.add(wakeIcon);
                        iconList.add(singIcon);
                        iconList.add(playIcon);
                        iconList.add(sleepIcon);
                        Hawk.put("SP_HOME_NEWER_REMAIN_ICONS" + UserSessionManager.getCustomerId(), iconList);
                        // The counter is written together with the fresh list, so both start from
                        // the same point.
                        Hawk.put("SP_HOME_NEWER_SHOW_COUNT" + UserSessionManager.getCustomerId(), Integer.valueOf(0));
                    }
                }
            }
        }
    }
}
