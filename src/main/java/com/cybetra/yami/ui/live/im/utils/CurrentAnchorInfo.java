package com.cybetra.yami.ui.live.im.utils;

import com.quatatec.lib_component_common.im.MessageUserBean;

/** The chat profile of a room's anchor (identity 5). */
public class CurrentAnchorInfo extends MessageUserBean {
}
