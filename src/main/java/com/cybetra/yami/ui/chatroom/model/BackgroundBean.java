/*
 * An empty model class with no fields or methods.
 */
package com.cybetra.yami.ui.chatroom.model;

public class BackgroundBean {
}
