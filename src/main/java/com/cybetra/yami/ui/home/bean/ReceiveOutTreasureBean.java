package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * Reward of an opened treasure box (gift/treasure/receiveTreasure).
 */
public class ReceiveOutTreasureBean extends BaseBean {
}
