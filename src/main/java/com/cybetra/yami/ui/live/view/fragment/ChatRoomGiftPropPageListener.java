/*
 * Keeps the prop pager's dots and gift selection in step with paging. On each page change it
 * redraws the dots, selects the first gift of the new page, then refreshes that page's list so the
 * highlight appears.
 */
package com.cybetra.yami.ui.live.view.fragment;

import androidx.viewpager.widget.ViewPager;

import com.cybetra.yami.ui.live.utils.GiftViewHelper;

class ChatRoomGiftPropPageListener implements ViewPager.OnPageChangeListener {
    final ChatRoomGiftPluginFragment fragment;

    ChatRoomGiftPropPageListener(ChatRoomGiftPluginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Page changes that arrive before the adapter exists are ignored.
        if (this.fragment.propPagerAdapter == null) {
            return;
        }
        GiftViewHelper.updatePageDots(fragment.getActivity(), position, this.fragment.propPagerAdapter, fragment.line_dots_prop, fragment.altStyle);
        // Each page is expected to hold at least one gift, since get(0) is read unguarded. Paging
        // therefore resets the selection to the page's first gift.
        String str = this.fragment.propPagerAdapter.getPageGifts().get(position).get(0).giftBaseNo;
        fragment.propPagerAdapter.selectGift(str, this.fragment.propPagerAdapter.getPageGifts().get(position).get(0));
        fragment.propPagerAdapter.getPageViews().get(position).getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
