package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * Treasure-box game settings (gift/treasure/getTreasureConfigV2).
 */
public class TreasureConfigBean extends BaseBean {
}
