/*
 * Handles a tap on one gift-type tab. It highlights that tab, leaves the bag view, records the
 * type selection, then moves the gift pager to the first page of that type.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.view.View;
import android.widget.TextView;

import com.cybetra.yami.ui.live.utils.GiftViewHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ChatRoomGiftTypeTabClickListener implements View.OnClickListener {
    final ChatRoomGiftPluginFragment fragment;
    final TextView textView;
    final List itemList;
    final int index;

    ChatRoomGiftTypeTabClickListener(ChatRoomGiftPluginFragment fragment, TextView textView, List itemList, int index) {
        this.fragment = fragment;
        this.textView = textView;
        this.itemList = itemList;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // All tabs are reset before this one is set, so just the tapped tab stays highlighted.
        GiftViewHelper.resetTypeTabs(fragment.getContext(), this.fragment.mLineGiftType, this.fragment.altStyle);
        GiftViewHelper.setTypeTabSelected(fragment.getContext(), this.textView, true, this.fragment.altStyle);
        fragment.switchToBag(false);
        List<String> typeNames = fragment.giftPagerAdapter.getTypeNames();
        // Collects each page index whose type name equals the tab text. For type names [A, A, B,
        // B] and tab B this gives [2, 3], and the pager goes to 2. If no page matches, the list
        // stays empty and Collections.min throws NoSuchElementException.
        List<Integer> list2 = new ArrayList<>();
        for (int i = 0; i < typeNames.size(); i++) {
            if (typeNames.get(i).equals(this.textView.getText().toString())) {
                list2.add(i);
            }
        }
        fragment.selectGiftType(this.itemList, this.index);
        // jump to the first page of the clicked gift type
        fragment.mViewPager.setCurrentItem(Collections.min(list2), true);
    }
}
