/*
 * Opens the game screen for a game message tapped in the conversation list. Seven content types
 * each map to one game activity. That activity is started with the message's room id and with the
 * type number as a string, so the new screen receives the same code it was chosen by. Any other
 * type shows a toast and opens nothing.
 */
package com.cybetra.yami.ui.msg.activity;

import com.garrolia.pick.im.model.BusinessMessageBean;
import com.quatatec.plus.statistic.util.ToastUtils;
import com.cybetra.yami.ui.game.activity.BilliardsActivity;
import com.cybetra.yami.ui.game.activity.BombCatActivity;
import com.cybetra.yami.ui.game.activity.CanvasActivity;
import com.cybetra.yami.ui.game.activity.FivechessActivity;
import com.cybetra.yami.ui.game.activity.GuessActivity;
import com.cybetra.yami.ui.game.activity.HiderActivity;
import com.cybetra.yami.ui.game.activity.WolfActivity;
import com.cybetra.yami.ui.msg.adapter.ConversationAdapter;

class GameLaunchListener implements ConversationAdapter.OnGameClickListener {
  final ConversationActivity activity;

  GameLaunchListener(ConversationActivity conversationActivity) {
    this.activity = conversationActivity;
  }

  // The message content type selects which game room to open.
  @Override // com.cybetra.yami.ui.msg.adapter.ConversationAdapter.OnGameClickListener
  public void onGameSelected(BusinessMessageBean businessMessageBean) {
    int contentType = businessMessageBean.getContentType();
    // Type 1 skips this whole block and reaches the canvas start at the end; every branch inside
    // returns.
    if (contentType != 1) {
      if (contentType == 2) {
        // For example, type 2 starts this screen with the room id and "2".
        HiderActivity.start(this.activity, businessMessageBean.getRoomId(), "2");
        return;
      } else if (contentType == 3) {
        WolfActivity.start(this.activity, businessMessageBean.getRoomId(), "3");
        return;
      } else if (contentType == 4) {
        GuessActivity.start(this.activity, businessMessageBean.getRoomId(), "4");
        return;
      } else if (contentType == 5) {
        BombCatActivity.start(this.activity, businessMessageBean.getRoomId(), "5");
        return;
      } else if (contentType == 6) {
        BilliardsActivity.start(this.activity, businessMessageBean.getRoomId(), "6");
        return;
      } else if (contentType == 7) {
        FivechessActivity.start(this.activity, businessMessageBean.getRoomId(), "7");
        return;
      } else {
        // Reached by every type outside 1 to 7, including 0 and negative values; there is no
        // navigation, only a toast.
        ToastUtils.show("当前版本不支持该游戏，请更新最新版本");
        return;
      }
    }
    CanvasActivity.start(this.activity, businessMessageBean.getRoomId(), "1");
  }
}
