package com.cybetra.yami.ui.live.widget;

import com.quatatec.lib_component_common.im.MessageGiftBannerBean;

import java.util.LinkedList;
import java.util.Queue;

/**
 * The gift banners of a room: the one showing, then those waiting for it. It sets the layout's
 * hide and end callbacks, so a banner added while another shows plays once that one is gone.
 */
public class GiftBannerQueue {
    private final Queue<MessageGiftBannerBean> banners = new LinkedList<>();
    private final GiftHfLayout layout;

    public GiftBannerQueue(GiftHfLayout layout) {
        this.layout = layout;
        layout.setHideCallback(banners::poll);
        layout.setEndCallback(() -> {
            if (!banners.isEmpty()) {
                layout.show(banners.peek(), "1");
            }
        });
    }

    public void add(MessageGiftBannerBean banner) {
        banners.add(banner);
        if (banners.size() == 1) {
            layout.show(banner, "1");
        }
    }
}
