package com.cybetra.yami.ui.live.im.messagebean;

import com.quatatec.lib_component_common.im.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Type 1105: the ads to show in the room.
 */
public class MessageADBean extends BaseBean {

    public List<YamiAd> yamiAds;

    /** One ad: its picture. */
    public static class YamiAd implements Serializable {
        public String imageUrl;
    }
}
