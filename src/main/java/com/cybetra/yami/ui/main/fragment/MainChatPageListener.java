/*
 * Sends a tracking click as each of the first four pages of the main chat pager is selected.
 * Selecting page 0 also clears that tab's message badge and the activity's attention red dot.
 */
package com.cybetra.yami.ui.main.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.app.MainActivity;

class MainChatPageListener implements ViewPager.OnPageChangeListener {
    final MainChatFragment fragment;
    MainChatPageListener(MainChatFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onPageScrolled(int i, float v, int j) {

    }

    @Override
    public void onPageSelected(int i) {
        // Positions above 3 send no event.
        if (0 == i) {
            FragmentActivity fa = fragment.getActivity();
            // The badge and red dot are cleared only when the fragment is attached to a
            // MainActivity. The null check on slidingTagLayout covers the case where the view
            // fields have already been unbound.
            if (null != fa && fa instanceof MainActivity) {
                MainActivity activity = (MainActivity) fa;
                if (null != fragment.slidingTagLayout) {
                    fragment.slidingTagLayout.hideMsg(0);
                }
                activity.hideAttentionRed();
            }
            //页面事件
            TrackUtils.trackClick("chat_room_play_page_click", "聊天室约玩关注点击", "home_page", "chat_room_page");
        } else if (1 == i) {
            TrackUtils.trackClick("chat_room_play_page_click", "聊天室约玩推荐点击", "home_page", "chat_room_page");
        } else if (2 == i) {
            TrackUtils.trackClick("chat_room_party_page_click", "聊天室派对分类点击", "home_page", "chat_room_page");
        } else if (3 == i) {
            TrackUtils.trackClick("chat_room_live_page_click", "聊天室听听分类点击", "home_page", "chat_room_page");
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
