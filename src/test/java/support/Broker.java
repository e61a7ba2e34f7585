/*
 * Runs one in-process moquette MQTT broker for the whole test run, so tests can wait until the app
 * listens on a topic and then push messages to it. start creates the broker only on the first call
 * and binds it to a free port. On every call it writes the broker's address into the yami.mqttUrl
 * system property. An intercept handler keeps a map of the topic filters each client id
 * subscribed, which subscribed reads. publish sends a message through the broker as the client
 * "backend".
 */
package support;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.LockSupport;

import io.moquette.broker.Server;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectionLostMessage;
import io.moquette.interception.messages.InterceptDisconnectMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.moquette.interception.messages.InterceptUnsubscribeMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

/**
 * The MQTT broker of the marquee feed: a served one (moquette) on 127.0.0.1, started once and
 * pointed at by the app's setting yami.mqttUrl. It keeps which topics its clients subscribed.
 */
public final class Broker {
    /**
     * Shared across all test classes in the JVM; the synchronized start creates it at most once.
     */
    private static Server server;
    /**
     * Maps client id to topic filters. It is concurrent because the broker's callbacks may write
     * to it from the broker's threads while the test thread reads it.
     */
    private static final Map<String, Set<String>> subscriptions = new ConcurrentHashMap<>();

    private Broker() {
    }

    public static synchronized void start() throws IOException {
        if (server == null) {
            Properties config = new Properties();
            config.setProperty("host", "127.0.0.1");
            // Port 0 makes the system pick a free port, and the loop below reads back the port
            // that was chosen.
            config.setProperty("port", "0");
            // Only the plain TCP listener is opened.
            config.setProperty("websocket_port", "disabled");
            config.setProperty("allow_anonymous", "true");
            // With persistence off, no session state is kept between runs.
            config.setProperty("persistence_enabled", "false");
            config.setProperty("telemetry_enabled", "false");
            server = new Server();
            server.startServer(config);
            server.addInterceptHandler(new AbstractInterceptHandler() {
                @Override
                public String getID() {
                    return "subscriptions";
                }

                @Override
                public void onSubscribe(InterceptSubscribeMessage msg) {
                    // Filters are stored exactly as sent, so subscribed matches a filter literally
                    // and does no wildcard matching.
                    subscriptions.computeIfAbsent(msg.getClientID(), c -> ConcurrentHashMap.newKeySet()).add(msg.getTopicFilter());
                }

                @Override
                public void onUnsubscribe(InterceptUnsubscribeMessage msg) {
                    // For a client with no entry, getOrDefault hands back a throwaway empty set,
                    // so the remove does nothing instead of failing on null.
                    subscriptions.getOrDefault(msg.getClientID(), ConcurrentHashMap.newKeySet()).remove(msg.getTopicFilter());
                }

                @Override
                public void onDisconnect(InterceptDisconnectMessage msg) {
                    // A clean disconnect and a lost connection both forget the client's topics, so
                    // subscribed turns false once the app goes away.
                    subscriptions.remove(msg.getClientID());
                }

                @Override
                public void onConnectionLost(InterceptConnectionLostMessage msg) {
                    subscriptions.remove(msg.getClientID());
                }

                @Override
                public void onSessionLoopError(Throwable error) {
                }
            });
        }
        // the broker records the port it bound (asked for port 0) a moment after starting: 0 until then
        while (server.getPort() == 0) {
            // Checks once per millisecond (1 000 000 ns) until the port is known.
            LockSupport.parkNanos(1_000_000);
        }
        System.setProperty("yami.mqttUrl", "tcp://127.0.0.1:" + server.getPort());
    }

    /** Whether a connected client subscribed the topic. */
    public static boolean subscribed(String topic) {
        // True if any client holds exactly this topic; it does not tell which client.
        for (Set<String> topics : subscriptions.values()) {
            if (topics.contains(topic)) {
                return true;
            }
        }
        return false;
    }

    /** Sends a message to the topic's subscribers, as the backend's feed does. */
    public static void publish(String topic, String payload) {
        // QoS 0 and not retained, so only clients subscribed at this moment receive it, at most
        // once. A message sent before the app subscribes is lost, so callers should wait on
        // subscribed(topic) first.
        server.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(false)
                .qos(MqttQoS.AT_MOST_ONCE).payload(Unpooled.copiedBuffer(payload, StandardCharsets.UTF_8)).build(), "backend");
    }
}
