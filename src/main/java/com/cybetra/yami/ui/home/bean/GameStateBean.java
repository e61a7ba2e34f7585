package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A game room the user left abnormally, or was removed from.
 */
public class GameStateBean extends BaseBean {

    public String roomId;
    public String gameType;
}
