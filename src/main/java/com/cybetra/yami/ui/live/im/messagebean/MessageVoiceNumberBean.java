package com.cybetra.yami.ui.live.im.messagebean;

import com.quatatec.lib_component_common.im.BaseBean;

import java.util.List;

/**
 * Type 102: the room's decibel count and its banner lines.
 */
public class MessageVoiceNumberBean extends BaseBean {

    public List<String> bannerStr;
    public String copywriting;
    /**
     * 1 shows the text, 0 hides it.
     */
    public int showState;
    public String volume;

    public List<String> getBannerStr() {
        return bannerStr;
    }

    public String getCopywriting() {
        return copywriting;
    }

    public int getShowState() {
        return showState;
    }

    public String getVolume() {
        return volume;
    }
}
