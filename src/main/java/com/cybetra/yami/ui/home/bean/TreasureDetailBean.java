package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A treasure box's details (gift/treasure/queryDetail).
 */
public class TreasureDetailBean extends BaseBean {
}
