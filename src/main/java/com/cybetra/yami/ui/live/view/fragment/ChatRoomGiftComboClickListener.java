/*
 * Handles a tap on one of the four combo count balls. It restarts the send countdown, highlights
 * the tapped ball and adds its number to the fragment's running sendCount. It then increments
 * comboCount when the same bundle size is tapped again, or resets it to 1 and selects the matching
 * bundle of the current gift. The new count is shown through updateComboCount.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.ui.live.utils.GiftViewHelper;
import com.cybetra.yami.ui.live.utils.SvgaAnimators;
import com.cybetra.yami.ui.user.utils.NumberFormatUtils;

 class ChatRoomGiftComboClickListener implements android.view.View.OnClickListener {
     final ChatRoomGiftPluginFragment fragment;
     final TextView view;
     final RelativeLayout layout;

    ChatRoomGiftComboClickListener(ChatRoomGiftPluginFragment fragment, TextView view, RelativeLayout layout) {
      this.fragment = fragment;
      this.view = view;
      this.layout = layout;
    }

    @Override
    public void onClick(View v) {
      // A tap is ignored when it comes too fast or when the ball's label is hidden.
      if (ClickUtils.isFastClick()) {
        return;
      }
      if (view.getVisibility() != View.VISIBLE) {
        return;
      }
      // The combo animation is reset only when the count layout is shown and no combo animation is
      // running.
      if (fragment.cllayout.getVisibility() == View.VISIBLE && fragment.comboAnimating == false) {
        fragment.resetComboAnimation();
      }
      // All four balls get the plain background first and the tapped one is then marked, so
      // exactly one ball looks selected.
      fragment.rel_count1.setBackgroundResource(R.mipmap.lianji_num);
      fragment.rel_count2.setBackgroundResource(R.mipmap.lianji_num);
      fragment.rel_count3.setBackgroundResource(R.mipmap.lianji_num);
      fragment.rel_count4.setBackgroundResource(R.mipmap.lianji_num);
      layout.setBackgroundResource(R.mipmap.select_ball);
      fragment.mCnpGiftSend.startCountdown();
        view.setTextColor(fragment.getResources().getColor(R.color.color_F6E280));
        SvgaAnimators.scaleCountBall(layout).addListener(new ComboBallAnimatorListener(this));
      fragment.mCnpGiftSend.setVisibility(View.VISIBLE);
      int count = 0;
      // A label that cannot be parsed counts as 0, which leaves sendCount unchanged.
      try {
        count = NumberFormatUtils.toInt(view.getText().toString());
      } catch (Exception e) {}
      fragment.sendCount += count;

      String countStringtemp = view.getText().toString().trim();

      // Falls back to a default bundle so that the comparison below never reads a null selection.
      if (fragment.selectedAssemble == null){
        fragment.selectedAssemble = GiftViewHelper.defaultAssemble();
      }
      //当前数量等于上次包裹礼物数量
      if (TextUtils.equals(fragment.selectedAssemble.assembleNum, countStringtemp)) {
        // The same bundle size as last time continues the combo: for example, tapping "10" twice
        // in a row takes comboCount to 2.
        fragment.comboCount++;
      } else {

        // A different size starts a new combo at 1. The bundle with the same assembleNum is looked
        // up in the bag gift when the prop pager is visible, otherwise in the regular gift; if
        // several match, the last one wins, and if none match, the previous selection stays.
        fragment.comboCount = 1;
        if (fragment.mViewPagerProp.getVisibility() == View.VISIBLE) {
          for (int i = 0; i < fragment.selectedPropGift.giftAssembleList.size(); i++) {
            if (TextUtils.equals(fragment.selectedPropGift.giftAssembleList.get(i).assembleNum, countStringtemp)) {
              fragment.selectedAssemble = fragment.selectedPropGift.giftAssembleList.get(i);
            }
          }
        } else {
          for (int i = 0; i < fragment.selectedGift.giftAssembleList.size(); i++) {
            if (TextUtils.equals(fragment.selectedGift.giftAssembleList.get(i).assembleNum, countStringtemp)) {
              fragment.selectedAssemble = fragment.selectedGift.giftAssembleList.get(i);
            }
          }
        }
      }
      fragment.updateComboCount(fragment.comboCount + "");
    }
  }
