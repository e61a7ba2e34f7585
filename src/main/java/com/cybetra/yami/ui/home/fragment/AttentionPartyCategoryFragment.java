/*
 * Shows the user's collected parties in a pull-to-refresh, load-more list. initViews attaches this
 * view to the presenter and then wires the adapter and a refresh/load-more listener. loadData asks
 * the presenter for the collects of categoryId, and the presenter answers through
 * showChatCollects. The package-visible isRefresh flag decides whether a result replaces or
 * extends the list, and which SmartRefreshLayout indicator is finished. An empty first page swaps
 * in a placeholder view.
 */
package com.cybetra.yami.ui.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatatec.plus.statistic.contract.ChatCollectContract;
import com.quatatec.plus.statistic.presenter.MyChatCollectPresenter;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment2;
import com.cybetra.yami.ui.home.adapter.homeattention.AttentionPartyAdapter;
import com.cybetra.yami.ui.user.bean.MyChatCollectBaseBean;
import com.cybetra.yami.ui.user.bean.MyChatCollectBean;

import java.util.List;

/**
 * 派对
 */
public class AttentionPartyCategoryFragment extends BaseFragment2<MyChatCollectPresenter> implements ChatCollectContract.ChatCollectView {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.rv_party)
    RecyclerView mRvUnLive;

    private boolean isLoaded;

    private AttentionPartyAdapter adapter;
    /**
     * True means the next result is a fresh first page: it replaces the adapter data and finishes
     * the refresh indicator. False means the result is appended and the load-more indicator is
     * finished.
     */
    boolean isRefresh = true;
    /**
     * Passed unchanged to the presenter on every load, so it must be set before requestData is
     * called.
     */
    int categoryId;

    /**
     * Inflated anew on each empty refresh. The "go look" button is set GONE, so its click listener
     * has no effect unless the button is made visible again.
     */
    private View createEmptyView() {
        View emptyView = View.inflate(context, R.layout.attention_category_empty_layout, null);
        TextView tvTip = emptyView.findViewById(R.id.tv_tip);
        TextView tvLook = emptyView.findViewById(R.id.tv_look);
        tvTip.setText("你还没有收藏派对哦~");
        tvLook.setText("去派对厅逛逛");
        tvLook.setVisibility(View.GONE);
        tvLook.setOnClickListener(new AttentionPartyCategoryClickListener(this));
        return emptyView;
    }

    private void setupRecyclerView() {
        adapter = new AttentionPartyAdapter();
        mRvUnLive.setLayoutManager(new LinearLayoutManager(context));
        mRvUnLive.setAdapter(adapter);
        //下拉刷新
        mRefresh.setOnRefreshLoadMoreListener(new AttentionPartyRefreshListener(this));
    }

    /**
     * Stores the flag in the argument bundle under EXTRA_VIEW_FROM, so it survives the fragment
     * being recreated.
     */
    public static AttentionPartyCategoryFragment newInstance(boolean viewFrom) {
        AttentionPartyCategoryFragment fragment = new AttentionPartyCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_VIEW_FROM", viewFrom);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initViews() {
        // Attaching comes first so that results for any load started afterwards have a view to
        // reach.
        presenter.attachView(this);
        setupRecyclerView();
    }

    @Override
    protected void loadData() {
        presenter.loadChatCollects(categoryId);
    }

    @Override
    public void showChatCollects(MyChatCollectBaseBean result) {
        // result itself must not be null. A null list and a list of size 0 are handled the same
        // way, as "no items".
        List<MyChatCollectBean> list = result.list;
        if (list != null && list.size() > 0) {
            if (isRefresh) {
                mRefresh.finishRefresh();
                // A refresh with items drops whatever was shown before, for example 20 old rows
                // replaced by 5 new ones.
                adapter.setNewData(result.list);
            } else {
                mRefresh.finishLoadMore();
                adapter.addData(result.list);
            }
        } else {
            if (isRefresh) {
                // The empty view is set before the data is cleared, so the adapter has a
                // placeholder to show once its list is empty.
                adapter.setEmptyView(createEmptyView());
                mRefresh.finishRefresh();
                adapter.setNewData(null);
            } else {
                // An empty load-more page only stops the spinner, and the rows already shown stay
                // in place.
                mRefresh.finishLoadMore();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_attention_party_category;
    }

    /** Loads the page of categoryId, as set by the refresh listener. */
    void requestData() {
        loadData();
    }
}
