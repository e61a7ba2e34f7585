package com.quatatec.plus.statistic;

/**
 * SmartRefreshLayout residue (the decompiler's name for its minified classes): {@link j} is the refresh
 * layout type that the refresh and load-more listeners ({@link Qb}) receive.
 */
public final class Pb {
    private Pb() {
    }

    /** RefreshLayout */
    public interface j {
        /** setOnRefreshListener */
        j a(Qb.d listener);

        /** setOnLoadMoreListener */
        j a(Qb.b listener);

        /** setOnRefreshLoadMoreListener */
        j a(Qb.e listener);

        /** finishRefresh */
        j h();
    }
}
