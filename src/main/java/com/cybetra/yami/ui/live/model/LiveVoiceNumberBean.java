/*
 * Holds the same four fields as MessageVoiceNumberBean, as public fields without getters.
 */
package com.cybetra.yami.ui.live.model;

import java.util.List;

public class LiveVoiceNumberBean {

    public List<String> bannerStr;
    public String copywriting;
    public int showState;
    public String volume;
}
