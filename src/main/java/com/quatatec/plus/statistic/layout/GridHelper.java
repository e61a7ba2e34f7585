package com.quatatec.plus.statistic.layout;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

/** vlayout grid of the given number of columns. */
public class GridHelper extends GridLayoutHelper {

    public GridHelper(int spanCount) {
        super(spanCount);
    }
}
