package com.cybetra.yami.ui.game.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * What sharing a game room sends (live/game/app/share).
 */
public class GameShareBean extends BaseBean {
}
