/*
 * Holds a worn noble rank as plain data: a level, five text fields, and a nested instance of this
 * same class. Every field except oldNobleInfo has a getter and a setter.
 */
package com.cybetra.yami.ui.chatroom.model;

/**
 * The noble rank a user wears; oldNobleInfo, when its level is above 0, takes precedence.
 */
public class NobleWearInfo {

    private int level;
    private String name;
    private String icon;
    private String approach;
    private String card;
    private String crown;
    /**
     * This field has a getter but no setter here, so its value must come from outside these
     * methods; it stays null until then.
     */
    private NobleWearInfo oldNobleInfo;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getApproach() {
        return approach;
    }

    public void setApproach(String approach) {
        this.approach = approach;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getCrown() {
        return crown;
    }

    public void setCrown(String crown) {
        this.crown = crown;
    }

    /**
     * Returns the nested rank as it is; callers must check for null before reading its level.
     */
    public NobleWearInfo getOldNobleInfo() {
        return oldNobleInfo;
    }
}
