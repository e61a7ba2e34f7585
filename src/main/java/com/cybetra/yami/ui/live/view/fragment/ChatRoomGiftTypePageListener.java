/*
 * Keeps the gift-type tabs, page dots and gift selection in step with the main gift pager. When a
 * page is selected it highlights the tab whose text equals that page view's tag. If that tab is
 * the first or last it scrolls the tab strip to that edge. It then redraws the dots and selects
 * the page's first gift before refreshing the page's list.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cjt2325.cameralibrary.util.LogUtil;
import com.cybetra.yami.ui.live.utils.GiftViewHelper;

class ChatRoomGiftTypePageListener implements ViewPager.OnPageChangeListener {
    final ChatRoomGiftPluginFragment fragment;

    ChatRoomGiftTypePageListener(ChatRoomGiftPluginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        if (this.fragment.giftPagerAdapter == null) {
            return;
        }
        // Every child of the tab strip is cast to TextView. A page's tag holds its type name, so
        // all pages of one type light the same tab: with tags [Hot, Hot, New], pages 0 and 1 both
        // highlight Hot.
        for (int i = 0; i < fragment.mLineGiftType.getChildCount(); i++) {
            TextView textView = (TextView) fragment.mLineGiftType.getChildAt(i);
            if (textView.getText().toString().equals(this.fragment.giftPagerAdapter.getPageViews().get(position).getTag().toString())) {
                GiftViewHelper.setTypeTabSelected(fragment.getContext(), textView, true, fragment.altStyle);
                // Only the end tabs force a scroll, and middle tabs leave the strip where it is.
                if (i == 0) {
                    fragment.hs_gifttype.fullScroll(View.FOCUS_LEFT);
                } else if (i == fragment.mLineGiftType.getChildCount() - 1) {
                    fragment.hs_gifttype.fullScroll(View.FOCUS_RIGHT);
                }
            } else {
                GiftViewHelper.setTypeTabSelected(fragment.getContext(), textView, false, fragment.altStyle);
            }
        }
        // Dots here are drawn with the literal true style, while the prop pager passes altStyle.
        GiftViewHelper.updatePageDots(fragment.getActivity(), position, this.fragment.giftPagerAdapter, fragment.line_dots, true);
        // Logs each adapter tag. The output has no effect on the selection.
        for (Integer integer : this.fragment.giftPagerAdapter.getTags()) {
            LogUtil.e("所有的Tag" + integer);
        }
        // As with the prop pager, the page's first gift is selected, so each page must hold at
        // least one gift.
        String str = this.fragment.giftPagerAdapter.getPageGifts().get(position).get(0).giftBaseNo;
        fragment.giftPagerAdapter.selectGift(str, this.fragment.giftPagerAdapter.getPageGifts().get(position).get(0));
        fragment.giftPagerAdapter.getPageViews().get(position).getAdapter().notifyDataSetChanged();

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
