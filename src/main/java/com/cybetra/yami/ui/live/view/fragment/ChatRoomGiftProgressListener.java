/*
 * Reacts to the send-progress ring. When its countdown ends, it hides the combo overlay views and,
 * if a gift is selected, submits it through the presenter and sends a combo message for the room.
 * For bag gifts, sendNumber is first capped to what the bag holds. startCountAnimation moves the
 * four count balls, but only while the fragment is attached and visible.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;

import com.cybetra.yami.ui.live.im.utils.ComboGiftMessenger;
import com.cybetra.yami.ui.live.utils.SvgaAnimators;
import com.cybetra.yami.ui.live.widget.CircleNumberProgress;
import com.cybetra.yami.ui.user.utils.NumberFormatUtils;

  class ChatRoomGiftProgressListener implements  CircleNumberProgress
          .OnProgressListener {
    final ChatRoomGiftPluginFragment fragment;

    ChatRoomGiftProgressListener(ChatRoomGiftPluginFragment fragment) {
      this.fragment = fragment;
    }

    //倒计时结束
    @Override
    public void onCountdownFinish(String countTime) {

      //隐藏layout
      if (fragment.relTopgift != null) {
        // Each overlay is hidden only if its view is still bound.
        fragment.relTopgift.setVisibility(View.GONE);
      }
      if (fragment.view_zhe != null) {
        fragment.view_zhe.setVisibility(View.GONE);
      }
      if (fragment.relLeftgift != null) {
        fragment.relLeftgift.setVisibility(View.GONE);
      }
      //有选中礼物时调接口
      if (!TextUtils.isEmpty(fragment.selectedGiftNo)) {
        // The gift is submitted only when selectedGiftNo is non-empty.
        fragment.presenter.submitGift(fragment.selectedGiftNo,-1,-1,fragment.giftCategory);

        if (fragment.mViewPagerProp != null) {
          // The cap applies only to bag gifts (prop pager visible) sent without a selected mic,
          // and only when there is at least one receiver.
          if (fragment.mViewPagerProp.getVisibility() == View.VISIBLE &&
                  fragment.selectedMic == null) {
            // The needed count is bundle size × receivers × sendNumber. For example, a bundle of
            // 10, 3 receivers and sendNumber 2 need 60; with 45 in the bag, sendNumber becomes 45
            // / (10 × 3) = 1 by integer division.
            if (fragment.receiverList != null && fragment.receiverList.size() > 0) {
              //所需背包数量
              int count = NumberFormatUtils.toInt(
                      fragment.selectedAssemble.assembleNum) * fragment.receiverList.size() * NumberFormatUtils.toInt(fragment.sendNumber);

              //用户背包数量小于需要数量
              if (count > fragment.bagGiftCount) {
                //按背包数量重新计算赠送数量
                fragment.sendNumber =
                        "" + fragment.bagGiftCount / (NumberFormatUtils.toInt(fragment.selectedAssemble.assembleNum)
                                * fragment.receiverList.size());
              }
            }
          }

          // The message carries the possibly reduced sendNumber and is sent only when the prop
          // pager view is bound.
          ComboGiftMessenger.send(fragment.roomInfo.roomId, fragment.sendNumber,
                  fragment.selectedGiftNo,fragment.receiverInfo);
        }
      }
    }

    @Override
    public void startCountAnimation() {
        // Does nothing unless the fragment is attached and visible.
        if(!fragment.isAdded() || !fragment.isVisible()){return;}
      // Balls 1 and 2 move along X and balls 3 and 4 along Y, with the boolean choosing opposite
      // directions. Only the first ball's animator gets the listener, so its end stands for the
      // whole group.
      ObjectAnimator animatior1 = SvgaAnimators.moveCountBallX(fragment.getContext(), fragment.rel_count1, true);
      SvgaAnimators.moveCountBallX(fragment.getContext(), fragment.rel_count2, false);

      SvgaAnimators.moveCountBallY(fragment.getContext(), fragment.rel_count3, true);
      SvgaAnimators.moveCountBallY(fragment.getContext(), fragment.rel_count4, false);

            animatior1.addListener(new CountAnimatorListener(this));
    }
  }
