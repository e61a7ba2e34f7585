package com.cybetra.yami.common.base;

import java.io.Serializable;

/**
 * Common parent of the beans read from the API and from IM/MQTT messages; serializable so beans
 * can travel in Intents and Hawk.
 */
public class BaseBean implements Serializable {
}
