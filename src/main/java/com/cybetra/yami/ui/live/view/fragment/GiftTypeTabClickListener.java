/*
 * Handles a tap on a gift-type tab. It highlights only this tab, unselects the bag tab, shows the
 * page for this type, and jumps the pager to the first page whose type equals the tab text.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.view.View;
import android.widget.TextView;

import com.cybetra.yami.ui.live.utils.GiftViewHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

 class GiftTypeTabClickListener implements android.view.View.OnClickListener {
     final GiftPluginFragment fragment;
     final TextView view;
     final List list;
     final int position;

    GiftTypeTabClickListener(GiftPluginFragment fragment, TextView view, List list, int position) {
      this.fragment = fragment;
      this.view = view;
      this.list = list;
      this.position = position;
    }

    @Override
    public void onClick(View v) {
      GiftViewHelper.resetTypeTabs(fragment.getContext(), fragment.mLineGiftType);
      GiftViewHelper.setTypeTabSelected(fragment.getContext(), view, true);
      fragment.setBagSelected(false);
      List<String> typeList = fragment.giftAdapter.getPageTypes();
      // Collects every page index with this type, and Collections.min picks the first one. For
      // example, types [hot, hot, new] and tab "new" give page 2. An empty list would make min
      // throw, so the tab text must match at least one page type.
      List<Integer> temp = new ArrayList<>();
      for (int i = 0; i < typeList.size(); i++) {
        if (typeList.get(i).equals(view.getText().toString())) {
          temp.add(i);
        }
      }
      fragment.showGiftTypePage(list,position);
      fragment.mViewPager.setCurrentItem(Collections.min(temp), true);
    }
  }
