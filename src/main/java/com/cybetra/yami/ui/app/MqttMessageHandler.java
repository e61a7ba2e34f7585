/*
 * Runs on the looper passed in and turns each numbered Message from SystemMessageManager into an
 * EventPoster event, so MQTT payloads parsed on another thread reach subscribers on that looper's
 * thread. The what code picks both the type obj is cast to and the event key, and codes other than
 * 1 to 6 are dropped without effect.
 */
package com.cybetra.yami.ui.app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.quatatec.lib_component_common.im.MessageGiftMarqueeBean;
import com.quatatec.plus.statistic.util.EventPoster;
import com.cybetra.yami.common.emq.model.GlobalPlanePmdBean;
import com.cybetra.yami.common.emq.model.HotChatCloseMQBean;
import com.cybetra.yami.common.emq.model.HotChatNewMsgMQBean;
import com.cybetra.yami.common.emq.model.HotChatRemoveMQBean;
import com.cybetra.yami.common.emq.model.RicheHeadLineMQMessage;
import com.cybetra.yami.ui.user.utils.GenderUtils;

class MqttMessageHandler extends Handler {
  final SystemMessageManager owner;

  MqttMessageHandler(SystemMessageManager owner, Looper looper) {
    super(looper);
    this.owner = owner;
  }

  /**
   * Each branch casts obj to one fixed type, so the sender must pair the what code with that type
   * or the cast throws ClassCastException; for example, what 4 needs a MessageGiftMarqueeBean.
   */
  @Override public void handleMessage(Message msg) {
    super.handleMessage(msg);

    if (msg.what == 1) {//热聊房消息
      EventPoster.post("MessageHeadLineBean",
          (HotChatNewMsgMQBean.ContentBean) msg.obj);
    } else if (msg.what == 2) {//热聊房/畅聊房用户被移除房间
      //移除房间-更多用户被移除/禁止进房（用于更新房间内用户列表）
      EventPoster.post("MessageHeadLineRemoveBean",
          (HotChatRemoveMQBean.ContentBean) msg.obj);
    } else if (msg.what == 3) {//热聊房直播关闭
      HotChatCloseMQBean.ContentBean contentBean = (HotChatCloseMQBean.ContentBean) msg.obj;
      // The room state is updated before the close event is posted, and the cast is done first so
      // a wrong type fails before either call.
      GenderUtils.updateRoomState(App.getInstance(), false);
      EventPoster.post("MessageHotRoomCloseBean", contentBean);
    } else if (msg.what == 4) {
      //礼物全站跑马灯
      EventPoster.post("MessageGlobalGiftPmdBean",
          (MessageGiftMarqueeBean) msg.obj);
    } else if (msg.what == 5) {
      //富豪排行榜第一名
      EventPoster.post("MessageGiftRankTopBean",
          (RicheHeadLineMQMessage) msg.obj);
    } else if (msg.what == 6) {
      //空投礼物跑马灯
      EventPoster.post("EVENT_WEDDING_GLOBAL_PLANE_GIFT",
          (GlobalPlanePmdBean) msg.obj);
    }
  }
}
