package com.quatatec.plus.statistic.refresh;

import com.quatatec.plus.statistic.Qb;

/** SmartRefreshLayout's OnRefreshLoadMoreListener under a renamed name. */
public interface RefreshLoadListener extends Qb.e {
}
