package com.cybetra.yami.ui.live.model;

import java.util.List;

/** The user's fan medals (for one anchor, when asked for the anchor's): name and level of each. */
public class MedalListBean {
    public List<Medal> medalList;

    public static class Medal {
        public String medalName;
        public int medalLevel;
    }
}
