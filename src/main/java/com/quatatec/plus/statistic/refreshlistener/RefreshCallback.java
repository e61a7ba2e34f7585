package com.quatatec.plus.statistic.refreshlistener;

import com.quatatec.plus.statistic.refresh.PullRefreshListener;

/** SmartRefreshLayout's OnRefreshListener under a renamed name (the same as PullRefreshListener). */
public interface RefreshCallback extends PullRefreshListener {
}
