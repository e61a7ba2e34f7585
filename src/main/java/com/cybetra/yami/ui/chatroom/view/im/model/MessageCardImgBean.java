/*
 * Holds the data for one card message in a chat: which message-area and avatar images to show, the
 * sender, the text, an animation URL with a duration, and a list of roll results. Every field is
 * public and has no logic. Other code reads the fields directly, for example when the card view is
 * bound.
 */
package com.cybetra.yami.ui.chatroom.view.im.model;

import com.quatatec.lib_component_common.im.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MessageCardImgBean extends BaseBean {

    public int messageAreaShow;
    public int messageAreaShowType;
    public int playMethod;
    public String msgAreaShowUrl;
    public String senderId;
    public int headPortraitShow;
    public String showText;
    public String headPortraitShowUrl;
    public String headPortraitHoverUrl;
    public String dynamicUrl;
    public int duration;
    public int rollEveryTime;
    public List<ShowResultsBean> showResults;

    /**
     * One roll result, pairing a roll value with its own text and image URLs. It is Serializable
     * so list elements can go through Java serialization.
     */
    public static class ShowResultsBean implements Serializable{
        public int roll;
        public String showText;
        public String headPortraitShowUrl;
        public String msgAreaShowUrl;

        public ShowResultsBean(int roll, String showText, String headPortraitShowUrl, String msgAreaShowUrl) {
            this.roll = roll;
            this.showText = showText;
            this.headPortraitShowUrl = headPortraitShowUrl;
            this.msgAreaShowUrl = msgAreaShowUrl;
        }
    }
}
