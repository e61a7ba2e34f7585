package com.quatatec.plus.statistic.layout;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/** vlayout rows one below the other, full width. */
public class SingleColumnLayoutHelper extends LinearLayoutHelper {
}
