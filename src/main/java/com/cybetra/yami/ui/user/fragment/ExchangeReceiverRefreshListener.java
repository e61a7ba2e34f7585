package com.cybetra.yami.ui.user.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quatatec.plus.statistic.Qb.e;

/**
 * Forwards the refresh layout's callbacks to the owning fragment, reading its presenter, type and
 * refresh layout fields directly.
 */
class ExchangeReceiverRefreshListener implements e {

    final ExchangeReceiverListFragment fragment;

    ExchangeReceiverRefreshListener(ExchangeReceiverListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(RefreshLayout refreshLayout) {
        fragment.refreshData();
    }

    @Override
    public void b(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        // Type goes out as decimal text, e.g. 2 becomes "2", with false as the second argument.
        fragment.mPresenter.loadReceiverList(fragment.type + "", false);
        fragment.mRefreshLayout.i();
    }

}
