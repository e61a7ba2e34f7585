package com.cybetra.yami.ui.home.bean;

import java.util.List;

/**
 * Banners shown between the live rooms at row floorNum. show marks one already inserted.
 */
public class FloorBannerBean extends HomeLiveBannerMultiBean {

    private int floorNum;
    private List<BannerBean> banners;
    private boolean show;

    public FloorBannerBean() {
        super(2);
    }

    public int getFloorNum() {
        return floorNum;
    }

    public void setFloorNum(int floorNum) {
        this.floorNum = floorNum;
    }

    public List<BannerBean> getBanners() {
        return banners;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
