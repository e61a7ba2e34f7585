/*
 * Pages of receivers are loaded through the presenter. refreshData asks for the first page of the
 * stored type. showReceivers replaces receiverList on a refresh and appends to it otherwise.
 * showSearchResult switches the adapter to searchList and turns off both pull gestures. The
 * refresh, search-action and text-change listeners are separate classes that are given this
 * fragment. A tapped receiver reaches the host only when the parent fragment is an
 * ExchangeGiftReceiverListDialog.
 */
package com.cybetra.yami.ui.user.fragment;

import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment;
import com.cybetra.yami.ui.user.adapter.ExchangeReceiverAdapter;
import com.cybetra.yami.ui.user.bean.AttentionAndFansBean;
import com.cybetra.yami.ui.user.fragment.dialog.ExchangeGiftReceiverListDialog;
import com.quatatec.plus.statistic.contract.ExchangeReceiverContract;
import com.quatatec.plus.statistic.userpresenter.ExchangeReceiverPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of possible receivers of an exchanged gift ("type" 1 follows, 2 fans): pull to refresh,
 * load more, and search by id; a tap picks the receiver for the receiver dialog around it.
 */
public class ExchangeReceiverListFragment extends BaseFragment<ExchangeReceiverPresenter> implements ExchangeReceiverContract.View {
    EditText mEtSearch;
    SmartRefreshLayout mRefreshLayout;
    ExchangeReceiverAdapter receiverAdapter;
    int type;
    /**
     * All pages loaded since the last refresh, in arrival order; a refresh result clears it before
     * adding.
     */
    List<AttentionAndFansBean> receiverList = new ArrayList<>();
    /**
     * While this holds results, the adapter shows it, and newly loaded pages only grow
     * receiverList without being shown.
     */
    List<AttentionAndFansBean> searchList = new ArrayList<>();

    public static ExchangeReceiverListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        ExchangeReceiverListFragment fragment = new ExchangeReceiverListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exchange_receiver_list;
    }

    @Override
    public void initView() {
        // Falls back to 1 both when there are no arguments and when the bundle lacks the "type"
        // key.
        type = getArguments() == null ? 1 : getArguments().getInt("type", 1);
        mEtSearch = rootView.findViewById(R.id.et_search);
        mRefreshLayout = rootView.findViewById(R.id.smart_refresh);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        receiverAdapter = new ExchangeReceiverAdapter();
        receiverAdapter.setOnReceiverClickListener(receiver -> {
            // The instanceof check also fails for a null parent, so inside any other host a tap
            // does nothing.
            if (getParentFragment() instanceof ExchangeGiftReceiverListDialog) {
                ((ExchangeGiftReceiverListDialog) getParentFragment()).onReceiverSelected(receiver);
            }
        });
        recyclerView.setAdapter(receiverAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(new ExchangeReceiverRefreshListener(this));
        mEtSearch.setOnEditorActionListener(new ExchangeReceiverSearchListener(this));
        mEtSearch.addTextChangedListener(new ExchangeReceiverSearchWatcher(this));
    }

    @Override
    protected void loadData() {
        refreshData();
    }

    void refreshData() {
        // The type is sent as text, so type 2 goes out as "2"; true marks this as a refresh of the
        // first page.
        mPresenter.loadReceiverList(String.valueOf(type), true);
    }

    @Override
    public void showReceivers(boolean refresh, List<AttentionAndFansBean> list) {
        // On a refresh the old rows go and the pull animation stops; a load-more result is
        // appended to what is already there.
        if (refresh) {
            receiverList.clear();
            mRefreshLayout.finishRefresh();
        }
        receiverList.addAll(list);
        // Example: with two search hits showing, a new page of 20 makes receiverList longer, but
        // the two hits stay on screen.
        if (searchList.isEmpty()) {
            receiverAdapter.setNewData(receiverList);
        }
    }

    @Override
    public void showSearchResult(List<AttentionAndFansBean> list) {
        searchList.clear();
        searchList.addAll(list);
        // Paging is switched off while search results are shown, so a pull cannot mix list pages
        // into the results.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        receiverAdapter.setNewData(searchList);
    }
}
