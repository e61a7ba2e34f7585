/*
 * Receives RongCloud IM messages and decides whether to notify the user. A message with i equal to
 * 0 is tagged and handed to ImMessageDispatcher, then to dispatchMessage. Other messages reach
 * dispatchMessage only when their conversation is not open in the foreground. dispatchMessage
 * drops messages when notifications are off and handles control messages from one fixed sender by
 * remark name. Otherwise it shows a notification through CallIntentParser. Recalls are forwarded
 * only when i is 0.
 */
package com.cybetra.yami.ui.app;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.garrolia.pick.im.MessageFactory;
import com.garrolia.pick.im.model.MessageEntity;
import com.garrolia.pick.im.model.UserEntity;
import com.quatatec.plus.statistic.im.ImMessageListener;
import com.quatatec.plus.statistic.im.MessageManager;
import com.quatatec.plus.statistic.util.EventPoster;
import com.cybetra.yami.common.listener.ImMessageDispatcher;
import com.cybetra.yami.common.utils.AppContextHolder;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.msg.activity.ConversationActivity;
import com.cybetra.yami.ui.msg.plugins.media.callkit.CallIntentParser;

import io.rong.imlib.model.Message;

class RongMessageListener extends ImMessageListener {
    final App app;
    final Application application;

    RongMessageListener(App app, Application application) {
        this.app = app;
        this.application = application;
    }

    @Override
    public void onMessageReceived(final Message message, int i) {
        if (i == 0) {
            // The content's user info and the extra "1" are set before ImMessageDispatcher sees
            // the message.
            message.getContent().setUserInfo(MessageManager.currentUser);
            message.setExtra("1");
            ImMessageDispatcher.onReceived(message);
            dispatchMessage(message);
        } else {
            // Dispatch is skipped only when the open ConversationActivity matches this message's
            // target and AppUtils.isAppForeground() is true.
            if (!(ActivityUtils.getTopActivity() instanceof ConversationActivity)) {
                dispatchMessage(message);
            } else {
                // With i not 0, a message for the open, foreground conversation never reaches
                // dispatchMessage, so remark-name control messages in it are not acted on either.
                final ConversationActivity currentActivity = (ConversationActivity) ActivityUtils.getTopActivity();
                // The message target ID is compared with the string returned by
                // applyTransparentStatusBar() on the top activity.
                if (!TextUtils.equals(message.getTargetId(), currentActivity.applyTransparentStatusBar())) {
                    dispatchMessage(message);
                } else {
                    if (!AppUtils.isAppForeground()) {
                        dispatchMessage(message);
                    }
                }
            }
        }
    }

    @Override
    public void onMessageRecalled(Message message, int i) {
        if (i == 0) {
            ImMessageDispatcher.onRecalled(message);
        }
    }

    private void dispatchMessage(Message message) {
        // With notifications disabled nothing below runs, including the remark-name actions and
        // the message deletes.
        if (!UserSessionManager.isNotifyEnabled()) {
            return;
        }
        UserEntity userEntity = null;

        // When parse returns null, all sender checks are skipped and only the notification rule at
        // the end applies.
        MessageEntity messageEntity = MessageFactory.parse(message.getContent());
        if (null != messageEntity) {
            if (!TextUtils.isEmpty(messageEntity.getIsMatchMsg())) {//天降红娘需求，不提示
                return;
            }
            // A sender whose remark name is SNATH_HALL has the stored message deleted and gets no
            // notification.
            if (null != messageEntity.getSendUser()
                    && TextUtils.equals("SNATH_HALL", messageEntity.getSendUser().getRemarkName())) {
                MessageManager.deleteMessage(message.getMessageId(), null);
                return;
            }
            userEntity = messageEntity.getSendUser();

            // Only this fixed sender ID triggers the remark-name actions. The
            // prohibition_login_out, prohibition_globe_ban and prohibition_globe_unban cases still
            // fall through to the notification, while popup_policy deletes the message and
            // returns.
            if (userEntity != null && TextUtils.equals("1810201521499459795", userEntity.getUserId())) {
                if (TextUtils.equals("prohibition_login_out", userEntity.getRemarkName())) {
                    //退出登录
                    EventPoster.post("ON_LIVER_KICKED_OFFLINE_BY_OTHER_CLIENT", "");
                    // Code 1 is posted right after the kicked-offline event.
                    EventPoster.postCode(1);
                } else if (TextUtils.equals("prohibition_globe_ban", userEntity.getRemarkName())) {
                    //全站禁言
                    AppContextHolder.getInstance().putBoolean("LIVE_IS_GLOBE_BAN", true);
                } else if (TextUtils.equals("prohibition_globe_unban", userEntity.getRemarkName())) {
                    //取消全站禁言
                    EventPoster.post("PROHIBITION_GLOBE_UNBAN", "");
                    // The unban event is posted before LIVE_IS_GLOBE_BAN is set back to false.
                    AppContextHolder.getInstance().putBoolean("LIVE_IS_GLOBE_BAN", false);
                } else if (TextUtils.equals("popup_policy", userEntity.getRemarkName())) {
                    EventPoster.postCode(7);
                    MessageManager.deleteMessage(message.getMessageId(), null);
                    return;
                }
            }
        }
        // The notification follows the same rule as onMessageReceived: it is skipped only when the
        // matching conversation is open and AppUtils.isAppForeground() is true.
        if (!(ActivityUtils.getTopActivity() instanceof ConversationActivity)) {
            CallIntentParser.notifyMessage(application, message);
        } else {
            final ConversationActivity currentActivity = (ConversationActivity) ActivityUtils.getTopActivity();
            if (!TextUtils.equals(message.getTargetId(), currentActivity.applyTransparentStatusBar())) {
                CallIntentParser.notifyMessage(application, message);
            } else {
                if (!AppUtils.isAppForeground()) {
                    CallIntentParser.notifyMessage(application, message);
                }
            }
        }

    }
}
