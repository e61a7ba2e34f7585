package com.cybetra.yami.ui.community.model;

import com.cybetra.yami.common.base.BaseBean;

import java.util.List;

/**
 * One page of dynamics: the rows, the cursor (loadTime) of the next page and the total count.
 */
public class DynamicHomeOutModel extends BaseBean {

    public List<DynamicItemModel> list;
    public String loadTime;
    public String count;
}
