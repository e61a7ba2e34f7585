/*
 * Keeps the gift-type tab row in sync with the regular gift pager. On each page change it
 * highlights the tab whose text equals the new page's tag and unhighlights the others. It scrolls
 * the tab strip to an edge when the first or last tab matches, moves the dot indicator, and
 * selects the first gift on the new page after clearing the old selection.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cybetra.yami.ui.live.model.GiftListBean;
import com.cybetra.yami.ui.live.utils.GiftViewHelper;

import java.util.List;

class GiftTypePageChangeListener implements ViewPager.OnPageChangeListener {
  final GiftPluginFragment fragment;

  GiftTypePageChangeListener(GiftPluginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageSelected(int position) {
    if (fragment.giftAdapter == null) {
      return;
    }
    // Tabs are matched by text against the page view's tag, so every page of one type highlights
    // the same tab.
    for (int i = 0; i < fragment.mLineGiftType.getChildCount(); i++) {
      TextView view = (TextView ) fragment.mLineGiftType.getChildAt(i);
      if (view.getText()
          .toString()
          .equals(fragment.giftAdapter.getPageViews().get(position).getTag().toString())) {
        GiftViewHelper.setTypeTabSelected(fragment.getContext(), view, true);
        // Only the first and last tabs force a scroll; a matching middle tab leaves the strip
        // where it is.
        if (i == 0) {
          fragment.hs_gifttype.fullScroll(View.FOCUS_LEFT);
        } else if (i == fragment.mLineGiftType.getChildCount() - 1) {
          fragment.hs_gifttype.fullScroll(View.FOCUS_RIGHT);
        }
      } else {
        GiftViewHelper.setTypeTabSelected(fragment.getContext(), view, false);
      }
    }
    GiftViewHelper.updateGiftDots(fragment.getActivity(), position, fragment.giftAdapter, fragment.line_dots);
    // Clearing first leaves only the new page's first gift selected. Because element 0 is read,
    // each page must hold at least one gift.
    fragment.giftAdapter.clearSelection();
    String name = ((GiftListBean) ((List) fragment.giftAdapter.getPageData().get(position)).get(0)).giftBaseNo;
    fragment.giftAdapter.setSelected(name, (GiftListBean) ((List) fragment.giftAdapter.getPageData().get(position)).get(0));
    fragment.giftAdapter.getPageViews().get(position).getAdapter().notifyDataSetChanged();
  }

  @Override
  public void onPageScrolled(int arg0, float arg1, int arg2) {}

  @Override
  public void onPageScrollStateChanged(int arg0) {}
}
