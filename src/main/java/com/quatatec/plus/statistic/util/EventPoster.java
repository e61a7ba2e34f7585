package com.quatatec.plus.statistic.util;

import android.os.Bundle;
import android.os.Message;

import org.simple.eventbus.EventBus;

/**
 * Posts events on the app's event bus. post(tag, event) delivers the event to the subscribers of
 * that tag; a bare tag carries an empty Bundle. The code messages (postCode, post(int, String) and
 * its other names) go to the AppManager under its tag, as a Message whose what is the code and obj
 * the tip text.
 */
public class EventPoster {

    /** Tag the AppManager (com.jess.arms.integration.AppManager) listens on for Messages. */
    public static final String APPMANAGER_MESSAGE = "appmanager_message";

    public static void post(String tag, Object event) {
        EventBus.getDefault().post(event, tag);
    }

    public static void post(String tag) {
        post(tag, new Bundle());
    }

    public static void postEvent(String tag) {
        post(tag);
    }

    public static void post(int code, String tip) {
        Message message = new Message();
        message.what = code;
        message.obj = tip;
        EventBus.getDefault().post(message, APPMANAGER_MESSAGE);
    }

    public static void postCode(int code) {
        post(code, null);
    }

    public static void postTip(int code, String tip) {
        post(code, tip);
    }

    public static void postWithCode(int code, String tip) {
        post(code, tip);
    }

    public static void showTip(int code, String tip) {
        post(code, tip);
    }
}
