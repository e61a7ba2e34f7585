package com.quatatec.plus.statistic;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * SmartRefreshLayout residue: its listener interfaces under their minified names. The listeners that
 * the decompiler renamed into other packages (refresh, refreshlistener, listener, callback) extend these.
 */
public final class Qb {
    private Qb() {
    }

    /** OnLoadMoreListener */
    public interface b {
        /** onLoadMore */
        void b(RefreshLayout refreshLayout);
    }

    /** OnRefreshListener */
    public interface d {
        /** onRefresh */
        void a(RefreshLayout refreshLayout);
    }

    /** OnRefreshLoadMoreListener */
    public interface e extends b, d {
    }
}
