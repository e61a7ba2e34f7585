/*
 * Wraps the detail reply around vo, the dynamic shown.
 */
package com.cybetra.yami.ui.community.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * Reply of commt/cmtArticle/cmtDetail.
 */
public class DynamicDetailResut extends BaseBean {

    public DynamicDetailVo vo;
}
