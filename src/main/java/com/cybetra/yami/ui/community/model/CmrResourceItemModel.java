/*
 * One media resource of a feed item: its URL and its image proportion, kept as a string.
 */
package com.cybetra.yami.ui.community.model;

import com.cybetra.yami.common.base.BaseBean;

public class CmrResourceItemModel extends BaseBean {
    public String imgProportion;
    public String url;

    public String getUrl() {
        return url;
    }
}
