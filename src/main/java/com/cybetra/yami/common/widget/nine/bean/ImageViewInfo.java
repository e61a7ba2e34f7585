package com.cybetra.yami.common.widget.nine.bean;

import android.graphics.Rect;

/**
 * One picture of a nine-grid: its url and, once measured, the on-screen bounds of its thumbnail.
 */
public class ImageViewInfo {

    public String url;
    public Rect bounds;

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }
}
