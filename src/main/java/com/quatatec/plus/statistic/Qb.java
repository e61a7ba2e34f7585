package com.quatatec.plus.statistic;

/**
 * SmartRefreshLayout residue: its listener interfaces under their minified names. The listeners that
 * the decompiler renamed into other packages (refresh, refreshlistener, listener, callback) extend these
 * and name the layout by one of its other names.
 */
public final class Qb {
    private Qb() {
    }

    /** OnLoadMoreListener */
    public interface b {
        /** onLoadMore */
        void b(Pb.j refreshLayout);
    }

    /** OnRefreshListener */
    public interface d {
        /** onRefresh */
        void a(Pb.j refreshLayout);
    }

    /** OnRefreshLoadMoreListener */
    public interface e extends b, d {
    }
}
