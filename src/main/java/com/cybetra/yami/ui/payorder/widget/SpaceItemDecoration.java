package com.cybetra.yami.ui.payorder.widget;

/**
 * The same space on every side of each item.
 */
public class SpaceItemDecoration extends com.cybetra.yami.ui.home.widget.SpaceItemDecoration {

    public SpaceItemDecoration(int space) {
        super(space, space);
    }
}
