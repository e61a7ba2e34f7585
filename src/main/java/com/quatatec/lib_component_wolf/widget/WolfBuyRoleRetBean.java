package com.quatatec.lib_component_wolf.widget;

import com.cybetra.yami.common.base.BaseBean;

/** The answer to buying a role in the werewolf game. */
public class WolfBuyRoleRetBean extends BaseBean {
}
