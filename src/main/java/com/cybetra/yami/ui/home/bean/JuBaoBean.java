package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A report reason (delate/getAllDelate).
 */
public class JuBaoBean extends BaseBean {
}
