/*
 * Receives system MQTT messages on one subscribed topic and hands them to the main thread.
 * messageArrived first reads the JSON as BaseMQBean to get bizType. It then parses the payload
 * again into the matching model and sends it to a MqttMessageHandler on the main looper with a
 * what code from 1 to 6. One shared instance serves the process, and subscribe replaces the
 * current topic by unsubscribing from it first. Subscriptions go through CallSessionManager with
 * this object as the listener.
 */
package com.cybetra.yami.ui.app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.quatatec.lib_component_common.base.BaseMQBean;
import com.quatatec.plus.statistic.log.AppLogger;
import com.quatatec.plus.statistic.json.JsonUtils;
import com.cybetra.yami.common.emq.model.GlobalGiftPmdMQBean;
import com.cybetra.yami.common.emq.model.GlobalPlanePmdMQBean;
import com.cybetra.yami.common.emq.model.HotChatCloseMQBean;
import com.cybetra.yami.common.emq.model.HotChatNewMsgMQBean;
import com.cybetra.yami.common.emq.model.HotChatRemoveMQBean;
import com.cybetra.yami.common.emq.model.RicheHeadLineMQMessage;
import com.cybetra.yami.ui.user.utils.CallSessionManager;

import org.eclipse.paho.client.mqttv3.IMqttMessageListener;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class SystemMessageManager implements IMqttMessageListener {
    /**
     * Topic last passed to subscribe; it is null until the first call.
     */
    private String currentTopic;


    /**
     * volatile so that the double-checked getInstance sees a fully constructed object from any
     * thread.
     */
    private static volatile SystemMessageManager instance;

    /**
     * Bound to the main looper, so handleMessage and its EventPoster calls run on the main thread
     * whatever thread delivers MQTT messages.
     */
    private Handler handler = new MqttMessageHandler(this, Looper.getMainLooper());

    private SystemMessageManager() {
    }

    public static SystemMessageManager getInstance() {
        if (instance == null) {
            synchronized (SystemMessageManager.class) {
                if (instance == null) {
                    instance = new SystemMessageManager();
                }
            }
        }
        return instance;
    }

    public void subscribe(String topic) {
        // A previous topic is unsubscribed before currentTopic is overwritten with the new one.
        if (!TextUtils.isEmpty(currentTopic)) {
            unsubscribe();
        }
        currentTopic = topic;
        CallSessionManager.getInstance().subscribe(currentTopic, this);
    }

    public void unsubscribe() {
        // Uses whatever currentTopic holds, which is null before any subscribe.
        CallSessionManager.getInstance().unsubscribe(currentTopic);
    }

    @Override
    public void messageArrived(String topic, MqttMessage mqttMessage) {
        // Paho's MqttMessage.toString returns the payload bytes as a string.
        String message = mqttMessage.toString();
        if (!TextUtils.isEmpty(message)) {
            AppLogger.log("SystemMQMessage_messageArrived", message);
            // The payload is parsed twice, once here for bizType and again in a handler into its
            // full model. The mapping is PM005 to 1, PM006 to 2, PM007 to 3, PM008 to 5, PM009 to
            // 4 and PM010 to 6, and any other bizType is ignored.
            BaseMQBean mqBean = JsonUtils.fromJson(message, BaseMQBean.class);

            //厅室消息
            if ("PM005".equals(mqBean.getBizType())) {
                handleHotChatNewMsg(message);
            }
            //同房间同派单号的用户被踢掉了
            else if ("PM006".equals(mqBean.getBizType())) {
                handleHotChatRemove(message);
            }
            //聊天房关闭
            else if ("PM007".equals(mqBean.getBizType())) {
                handleHotChatClose(message);
            }
            //富豪排行榜第一名
            else if ("PM008".equals(mqBean.getBizType())) {
                handleRicheHeadLine(message);
            }
            //礼物全站跑马灯
            else if ("PM009".equals(mqBean.getBizType())) {
                handleGiftPmd(message);
            }
            //空投礼物跑马灯
            else if ("PM010".equals(mqBean.getBizType())) {
                handlePlanePmd(message);
            }
        }
    }

    /**
     * Unlike the other handlers, this one sends the whole RicheHeadLineMQMessage rather than its
     * content, which matches the cast for what 5.
     */
    private void handleRicheHeadLine(String message) {
        RicheHeadLineMQMessage value = JsonUtils.fromJson(message, RicheHeadLineMQMessage.class);
        // Message.obtain takes a pooled Message, and sendMessage queues it for the main looper.
        Message msg = Message.obtain();
        msg.obj = value;
        msg.what = 5;
        handler.sendMessage(msg);
    }

    private void handleGiftPmd(String message) {
        GlobalGiftPmdMQBean value = JsonUtils.fromJson(message, GlobalGiftPmdMQBean.class);
        Message msg = Message.obtain();
        // getContent must return a MessageGiftMarqueeBean, the type MqttMessageHandler casts what
        // 4 to.
        msg.obj = value.getContent();
        msg.what = 4;
        handler.sendMessage(msg);
    }

    private void handlePlanePmd(String message) {
        GlobalPlanePmdMQBean value = JsonUtils.fromJson(message, GlobalPlanePmdMQBean.class);
        Message msg = Message.obtain();
        msg.obj = value.getContent();
        msg.what = 6;
        handler.sendMessage(msg);
    }

    //聊天房关闭
    private void handleHotChatClose(String message) {
        HotChatCloseMQBean mqBean = JsonUtils.fromJson(message, HotChatCloseMQBean.class);
        Message msg = Message.obtain();
        msg.obj = mqBean.getContent();
        msg.what = 3;
        handler.sendMessage(msg);
    }

    //聊天房新消息
    private void handleHotChatNewMsg(String message) {
        HotChatNewMsgMQBean value = JsonUtils.fromJson(message, HotChatNewMsgMQBean.class);
        Message msg = Message.obtain();
        msg.obj = value.getContent();
        msg.what = 1;
        handler.sendMessage(msg);
    }

    //同房间同派单号的用户被踢掉了
    private void handleHotChatRemove(String message) {
        HotChatRemoveMQBean value = JsonUtils.fromJson(message, HotChatRemoveMQBean.class);
        Message msg = Message.obtain();
        msg.obj = value.getContent();
        msg.what = 2;
        handler.sendMessage(msg);
    }
}
