package com.quatatec.plus.statistic.layout;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

/** vlayout grid of equal columns, spaced by its gap. */
public class SpacingLayoutHelperBase extends GridLayoutHelper {

    public SpacingLayoutHelperBase(int spanCount) {
        super(spanCount);
    }
}
