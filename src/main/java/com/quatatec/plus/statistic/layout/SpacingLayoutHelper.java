package com.quatatec.plus.statistic.layout;

/** vlayout list (one column, or the given number) with equal spacing. */
public class SpacingLayoutHelper extends SpacingLayoutHelperBase {

    public SpacingLayoutHelper() {
        this(1);
    }

    public SpacingLayoutHelper(int spanCount) {
        super(spanCount);
    }
}
