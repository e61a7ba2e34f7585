package com.quatatec.plus.statistic.refresh;

import com.quatatec.plus.statistic.Qb;

/** SmartRefreshLayout's OnRefreshListener under a renamed name. */
public interface OnRefreshListener extends Qb.d {
}
