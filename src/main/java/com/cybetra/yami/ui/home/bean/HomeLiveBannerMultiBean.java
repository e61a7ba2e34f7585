package com.cybetra.yami.ui.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cybetra.yami.common.base.BaseBean;

/**
 * A row of the live-room lists: a room (item type 1) or a floor banner (item type 2).
 */
public class HomeLiveBannerMultiBean extends BaseBean implements MultiItemEntity {

    public int itemType;

    public HomeLiveBannerMultiBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
