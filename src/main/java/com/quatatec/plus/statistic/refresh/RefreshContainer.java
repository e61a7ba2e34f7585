package com.quatatec.plus.statistic.refresh;

import com.quatatec.plus.statistic.Pb;

/** The refresh layout (SmartRefreshLayout) under the name its listeners here give it. */
public interface RefreshContainer extends Pb.j {
}
