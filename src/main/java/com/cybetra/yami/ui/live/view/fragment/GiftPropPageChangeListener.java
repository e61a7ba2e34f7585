/*
 * Keeps the bag gift pager in sync when the page changes. It moves the page dot indicator, selects
 * the first gift of the new page by its giftBaseNo, and redraws that page's list. It does nothing
 * before propAdapter exists.
 */
package com.cybetra.yami.ui.live.view.fragment;

import androidx.viewpager.widget.ViewPager;

import com.cybetra.yami.ui.live.model.GiftListBean;
import com.cybetra.yami.ui.live.utils.GiftViewHelper;

import java.util.List;

class GiftPropPageChangeListener implements ViewPager.OnPageChangeListener {
final  GiftPluginFragment fragment;

    GiftPropPageChangeListener(GiftPluginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
      if (fragment.propAdapter == null) {
        return;
      }
      GiftViewHelper.updatePropDots(fragment.getActivity(), position, fragment.propAdapter, fragment.line_dots_prop);
        // Element 0 of the page's data is taken, so every page must hold at least one gift.
        String name = ((GiftListBean) ((List) fragment.propAdapter.getPageData().get(position)).get(0)).giftBaseNo;
      fragment.propAdapter.setSelected(name, (GiftListBean) ((List) fragment.propAdapter.getPageData().get(position)).get(0));
      fragment.propAdapter.getPageViews().get(position).getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {}

    @Override
    public void onPageScrollStateChanged(int arg0) {}
  }
