/*
 * Supplies banner pages for GameBannerPageView's pager. In loop mode it reports Integer.MAX_VALUE
 * pages and maps each position onto the ad list by modulo, so the pager can keep moving forward;
 * otherwise the page count is the list size. Each page is a new ImageView showing the ad's image
 * resource. A click on a page dispatches on the ad's title to the egg action or the adventure
 * action.
 */
package com.cybetra.yami.ui.live.widget;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.cybetra.yami.common.utils.ClickUtils;

class GameBannerPagerAdapter extends PagerAdapter {

    final GameBannerPageView pageView;

    GameBannerPagerAdapter(GameBannerPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public int getCount() {
        return pageView.loop ? Integer.MAX_VALUE : pageView.adList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // For example, with 3 ads, position 7 gives index 1; without looping, the position is used
        // directly.
        final int index = pageView.loop ? position % pageView.adList.size() : position;

        // Every new page is also stored in pageView.imageView, so that field holds the most
        // recently built page, which is not necessarily the visible one.
        pageView.imageView = new ImageView(pageView.context);
        pageView.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        pageView.imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        container.addView(pageView.imageView);

        pageView.imageView.setOnClickListener(v -> {
            // Clicks that ClickUtils.isFastClick(1200) reports as too fast are ignored.
            if (ClickUtils.isFastClick(1200)) {
                return;
            }

            try {
                // The list is read again at click time, so the index is checked against its
                // current size.
                if (index < pageView.adList.size()) {
                    // Titles other than these two do nothing, and any exception thrown by either
                    // action is swallowed.
                    if (TextUtils.equals(pageView.adList.get(index).adTitle, "砸蛋")) {
                        pageView.onEggClick();
                    } else if (TextUtils.equals(pageView.adList.get(index).adTitle, "探险")) {
                        pageView.adventureListener.onAdventureClick(true, false);
                    }

                }
            } catch (Exception e) {
            }
        });
        pageView.imageView.setImageResource(pageView.adList.get(index).imgRes);
        return pageView.imageView;
    }
}
