/*
 * Reacts to page changes in HomeDynamicFragment's pager by refreshing the newly shown list and
 * logging a click event for it. The followed tab needs a login, so a guest is sent to the login
 * screen and pushed back to the newest tab. Selecting the followed tab also clears its dot in the
 * tab strip and sends a DynamicRedModel with isRed "0" to MainActivity.
 */
package com.cybetra.yami.ui.community.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.app.MainActivity;
import com.cybetra.yami.ui.community.model.DynamicRedModel;
import com.cybetra.yami.ui.user.activity.LoginActivity;

class HomeDynamicPageListener implements ViewPager.OnPageChangeListener {
    final HomeDynamicFragment fragment;

    HomeDynamicPageListener(HomeDynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Written before the login check, so for a guest it holds 0 briefly, until the redirect
        // below reports page 1.
        fragment.currentPosition = position;
        if (position == 0 && !UserSessionManager.isLoggedIn()) {
            //回到关注登录页
            LoginActivity.launchLogin(fragment.activityContext);
            // ViewPager reports this change back to onPageSelected, so the newest list is
            // refreshed through the normal case 1 path.
            fragment.mViewPager.setCurrentItem(1);
            return;
        }

        switch (fragment.currentPosition) {
            // Each case refreshes the list at the selected index, passing that index along, and
            // then logs that tab's own click event.
            case 0:
                ((DynamicListFragment) fragment.fragments.get(fragment.currentPosition)).selectTabRefresh(fragment.currentPosition);
                TrackUtils.trackClick("home_square_focus_click", "点击广场关注分类",
                        "home_page", "home_square_page");

                // Hides the strip's dot on tab 0 and tells MainActivity through a model whose
                // isRed is "0".
                fragment.mTabLayout.hideDot(0);
                FragmentActivity activity = fragment.getActivity();
                if (activity != null && activity instanceof MainActivity) {
                    DynamicRedModel dynamicRedModel = new DynamicRedModel();
                    dynamicRedModel.isRed = "0";
                    ((MainActivity) activity).showDynamicRed(dynamicRedModel);
                }
                break;
            case 1:
                ((DynamicListFragment) fragment.fragments.get(fragment.currentPosition)).selectTabRefresh(fragment.currentPosition);
                TrackUtils.trackClick("home_square_new_click", "点击广场最新",
                        "home_page", "home_square_page");
                break;
            case 2:
                ((DynamicListFragment) fragment.fragments.get(fragment.currentPosition)).selectTabRefresh(fragment.currentPosition);
                TrackUtils.trackClick("home_square_hot_click", "点击广场热门",
                        "home_page", "home_square_page");
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
