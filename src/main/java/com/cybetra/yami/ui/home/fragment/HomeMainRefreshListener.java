/*
 * Connects the main home fragment's pull-to-refresh layout to its presenter. A refresh resets the
 * headline adapter, then reloads top data and the first page of online players. A load-more asks
 * for the following page. Nothing is requested while presenter is null.
 */
package com.cybetra.yami.ui.home.fragment;

import androidx.annotation.NonNull;

import com.quatatec.plus.statistic.presenter.CustomerServicePresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class HomeMainRefreshListener implements OnRefreshLoadMoreListener {
    final HomeMainFragment fragment;

    HomeMainRefreshListener(HomeMainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        if(this.fragment.headLineAdapter != null) {
            this.fragment.headLineAdapter.reset();
        }

        if(this.fragment.presenter != null) {
            this.fragment.presenter.refreshTopData();
            this.fragment.presenter.loadOnlinePlayers(1, null);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        if(this.fragment.presenter != null) {
            // A non-empty list asks for currentPage + 1 together with lastPlayer; on page 2, for
            // example, it requests page 3. An empty list falls back to page 1 with null, as a
            // refresh does.
            if(this.fragment.onlinePlayerAdapter.getItemCount() > 0) {
                this.fragment.presenter.loadOnlinePlayers(this.fragment.currentPage + 1, this.fragment.lastPlayer);
            } else {
                this.fragment.presenter.loadOnlinePlayers(1, null);
            }
        }
    }
}
