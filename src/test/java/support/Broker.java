package support;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import io.moquette.broker.Server;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

/**
 * The MQTT broker of the marquee feed: a served one (moquette) on 127.0.0.1, started once and
 * pointed at by the app's setting yami.mqttUrl.
 */
public final class Broker {
    private static Server server;

    private Broker() {
    }

    public static synchronized void start() throws IOException {
        if (server == null) {
            Properties config = new Properties();
            config.setProperty("host", "127.0.0.1");
            config.setProperty("port", "0");
            config.setProperty("websocket_port", "disabled");
            config.setProperty("allow_anonymous", "true");
            config.setProperty("persistence_enabled", "false");
            config.setProperty("telemetry_enabled", "false");
            server = new Server();
            server.startServer(config);
        }
        System.setProperty("yami.mqttUrl", "tcp://127.0.0.1:" + server.getPort());
    }

    /** Sends a message to the topic's subscribers, as the backend's feed does. */
    public static void publish(String topic, String payload) {
        server.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(false)
                .qos(MqttQoS.AT_MOST_ONCE).payload(Unpooled.copiedBuffer(payload, StandardCharsets.UTF_8)).build(), "backend");
    }
}
