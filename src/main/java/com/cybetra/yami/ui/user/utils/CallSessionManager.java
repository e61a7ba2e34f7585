/*
 * Keeps one MQTT client for the whole app plus the topics callers want, each with its listener.
 * The topic map outlives connections. subscribe records a topic and subscribes at once only while
 * connected, and each successful connect or automatic reconnect subscribes every recorded topic,
 * which a clean session needs. start, stop, the topic calls and the connect-failure handler lock
 * the singleton, so the client field changes under one lock.
 */
package com.cybetra.yami.ui.user.utils;

import android.text.TextUtils;

import com.cybetra.yami.common.utils.UserSessionManager;
import com.quatatec.plus.statistic.env.EnvironmentSwitcher;
import com.quatatec.plus.statistic.log.AppLogger;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttMessageListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's MQTT connection (broker EnvironmentSwitcher.mqttUrl, password the splash config's
 * emqPassword): start connects and subscribes every topic asked for so far, stop disconnects.
 * A topic subscribed while disconnected is subscribed once the connection is up. During a matched
 * voice call the call's order is kept (onCallStart/onCallEnd) and logged with the connection.
 */
public class CallSessionManager {
    private static final CallSessionManager INSTANCE = new CallSessionManager();

    /**
     * Insertion order is kept, so resubscribing follows the order topics were asked for; putting a
     * known topic replaces its listener.
     */
    private final Map<String, IMqttMessageListener> topics = new LinkedHashMap<>();
    /**
     * Null before start, after stop or after a failed connect, which lets start run again.
     */
    private MqttAsyncClient client;
    private String callOrderId;

    public static CallSessionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        // A second start while a client exists, even one still connecting, does nothing.
        if (client != null) {
            return;
        }
        try {
            String customerId = UserSessionManager.getCustomerId();
            // The client id ends in the customer id, or in the current time in milliseconds when
            // there is none.
            client = new MqttAsyncClient(EnvironmentSwitcher.mqttUrl,
                    "yami_" + (TextUtils.isEmpty(customerId) ? System.currentTimeMillis() : customerId), new MemoryPersistence());
            MqttConnectOptions options = new MqttConnectOptions();
            // A clean session drops subscriptions on each connect, hence the resubscription in
            // onSuccess and connectComplete.
            options.setCleanSession(true);
            options.setAutomaticReconnect(true);
            // Credentials go only with a configured password; a session without a customer id logs
            // in as "guest".
            if (!TextUtils.isEmpty(EnvironmentSwitcher.emqPassword)) {
                options.setUserName(TextUtils.isEmpty(customerId) ? "guest" : customerId);
                options.setPassword(EnvironmentSwitcher.emqPassword.toCharArray());
            }
            client.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean reconnect, String serverURI) {
                    // The first connect subscribes in onSuccess below, so only reconnects
                    // subscribe here, which avoids subscribing twice.
                    if (reconnect) {
                        subscribeAll();
                    }
                }

                @Override
                public void connectionLost(Throwable cause) {
                    AppLogger.log("MQTT", "connection lost: " + cause);
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
            client.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken token) {
                    subscribeAll();
                }

                @Override
                public void onFailure(IMqttToken token, Throwable e) {
                    AppLogger.log("MQTT", "connect failed: " + e);
                    synchronized (CallSessionManager.this) {
                        // Clears the field only if it still holds this failed client, so a newer
                        // one from a stop and start in between is left alone.
                        if (client == token.getClient()) {
                            client = null;
                            try {
                                token.getClient().close();
                            } catch (MqttException ce) {
                                AppLogger.log("MQTT", "close failed: " + ce);
                            }
                        }
                    }
                }
            });
        } catch (MqttException e) {
            AppLogger.log("MQTT", "connect failed: " + e);
            // Leaves the field null so a later start can try again.
            client = null;
        }
    }

    public synchronized void stop() {
        if (client == null) {
            return;
        }
        try {
            if (client.isConnected()) {
                client.disconnect();
                client.close();
            } else {
                // a connect still in progress is dropped first: close refuses a connecting client
                client.disconnectForcibly(0, 0, false);
                client.close(true);
            }
        } catch (MqttException e) {
            AppLogger.log("MQTT", "disconnect failed: " + e);
        }
        client = null;
    }

    public synchronized void subscribe(String topic, IMqttMessageListener listener) {
        topics.put(topic, listener);
        // While disconnected the topic waits in the map for the next connect.
        if (client != null && client.isConnected()) {
            subscribe(topic);
        }
    }

    public synchronized void unsubscribe(String topic) {
        // The broker is asked only when the topic was recorded and a connection is up.
        if (topics.remove(topic) != null && client != null && client.isConnected()) {
            try {
                client.unsubscribe(topic);
            } catch (MqttException e) {
                AppLogger.log("MQTT", "unsubscribe failed: " + e);
            }
        }
    }

    public void onCallStart(String customerId, String orderId) {
        // Kept so onCallEnd can log which order ended.
        callOrderId = orderId;
        AppLogger.log("MQTT", "call started: customer " + customerId + ", order " + orderId);
    }

    public void onCallEnd() {
        AppLogger.log("MQTT", "call ended: order " + callOrderId);
        callOrderId = null;
    }

    /**
     * Locked because Paho calls it from its own callback thread.
     */
    private synchronized void subscribeAll() {
        for (String topic : topics.keySet()) {
            subscribe(topic);
        }
    }

    /**
     * Callers hold the lock and a non-null client; each topic uses QoS 1 with its recorded
     * listener.
     */
    private void subscribe(String topic) {
        try {
            client.subscribe(topic, 1, topics.get(topic));
        } catch (MqttException e) {
            AppLogger.log("MQTT", "subscribe failed: " + e);
        }
    }
}
