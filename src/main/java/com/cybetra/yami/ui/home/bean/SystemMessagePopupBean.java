package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A system popup (popup/info).
 */
public class SystemMessagePopupBean extends BaseBean {
}
