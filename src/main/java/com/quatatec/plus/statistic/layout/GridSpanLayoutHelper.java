package com.quatatec.plus.statistic.layout;

/** vlayout grid whose items may span several columns (setSpanSizeLookup). */
public class GridSpanLayoutHelper extends GridHelper {

    public GridSpanLayoutHelper(int spanCount) {
        super(spanCount);
    }
}
