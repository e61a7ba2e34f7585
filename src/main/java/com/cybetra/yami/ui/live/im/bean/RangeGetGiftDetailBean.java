/*
 * Declares a class with no members, so it carries no data at all.
 */
package com.cybetra.yami.ui.live.im.bean;

public class RangeGetGiftDetailBean {
}
