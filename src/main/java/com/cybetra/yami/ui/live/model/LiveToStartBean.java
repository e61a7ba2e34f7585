/*
 * A Serializable holder of a room id, a live title and a PK on/off flag.
 */
package com.cybetra.yami.ui.live.model;

public class LiveToStartBean implements java.io.Serializable {

    public boolean pkSwitch;
    public String roomId;
    public String liveTitle;
}
