package com.quatatec.plus.statistic.refresh;

/** What a list screen asks of its refresh layout: finish a refresh or load-more, enable load-more, refresh. */
public interface RefreshController {
    void finishRefresh();

    void finishLoadMore();

    void setLoadMoreEnabled(boolean enabled);

    void autoRefresh();
}
