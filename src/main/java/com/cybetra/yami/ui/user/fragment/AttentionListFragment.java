/*
 * Shows the follow or fan list in a RecyclerView under a SmartRefreshLayout. The type read from
 * the arguments picks the list the presenter loads. loadData and pull-to-refresh ask for the first
 * page, and load-more asks for the next one. The presenter answers through showAttentionList,
 * which replaces or appends the rows, ends the matching spinner, and shows the empty view when no
 * row is left.
 */
package com.cybetra.yami.ui.user.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment;
import com.cybetra.yami.ui.user.adapter.AttentionAndFansAdapter;
import com.cybetra.yami.ui.user.bean.AttentionAndFansBean;
import com.quatatec.plus.statistic.contract.AttentionContract;
import com.quatatec.plus.statistic.userpresenter.PartyInviteService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * The user's follows (type 1) or fans (type 2): pull to refresh, load more, and the room icon
 * enters the room the user is in.
 */
public class AttentionListFragment extends BaseFragment<PartyInviteService> implements AttentionContract.View {
    private int type;
    private SmartRefreshLayout refreshLayout;
    private View emptyView;
    private AttentionAndFansAdapter adapter;

    /**
     * The type travels in the arguments so that it survives re-creation of the fragment: 1 is
     * follows, 2 is fans.
     */
    public static AttentionListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        AttentionListFragment fragment = new AttentionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_attention_list;
    }

    @Override
    public void initView() {
        // When the arguments or the key are missing, the type falls back to 1, the follow list.
        type = getArguments() == null ? 1 : getArguments().getInt("type", 1);
        refreshLayout = rootView.findViewById(R.id.smart_refresh);
        emptyView = rootView.findViewById(R.id.ll_empty_view);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AttentionAndFansAdapter(getContext(), presenter);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                presenter.loadAttentionList(type, true);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                presenter.loadAttentionList(type, false);
            }
        });
    }

    @Override
    protected void loadData() {
        presenter.loadAttentionList(type, true);
    }

    @Override
    public void showAttentionList(boolean refresh, List<AttentionAndFansBean> list) {
        // A refresh replaces all rows. A load-more appends and ends its own spinner here, while
        // the refresh spinner ends further down.
        if (refresh) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
            refreshLayout.finishLoadMore();
        }
        // This is checked after the update. A refresh that brings 0 rows shows the empty view,
        // while a load-more of 0 rows onto 20 existing rows keeps it hidden.
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        if (refresh) {
            finishRefresh();
        }
    }

    /**
     * Ends the pull-to-refresh spinner. It is public, so it can be called from outside the
     * fragment as well as after a refreshed page.
     */
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }
}
