package com.quatatec.plus.statistic.refreshlayout;

import com.quatatec.plus.statistic.Pb;

/** The refresh layout (SmartRefreshLayout) under the name its listeners here give it. */
public interface RefreshPanel extends Pb.j {
}
