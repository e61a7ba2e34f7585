/*
 * Lists the followed hosts who are not currently live in a pull-to-refresh, load-more list. The
 * presenter is attached first, then the adapter and a refresh/load-more listener are set up.
 * loadData requests the collects for categoryId, and the presenter answers through
 * showLiveCollects. isRefresh picks between replacing and appending the rows. An empty first page
 * shows a placeholder with a visible button that leads to live rooms.
 */
package com.cybetra.yami.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatatec.plus.statistic.contract.LiveCollectContract;
import com.quatatec.plus.statistic.presenter.MyLiveCollectPresenter;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment2;
import com.cybetra.yami.ui.home.adapter.homeattention.OfflineLiveAdapter;
import com.cybetra.yami.ui.user.bean.MyLiveCollectBaseBean;
import com.cybetra.yami.ui.user.bean.MyLiveCollectBean;

import java.util.List;

/**
 * 未开播
 */
public class AttentionUnLiveCategoryFragment extends BaseFragment2<MyLiveCollectPresenter> implements LiveCollectContract.LiveCollectView {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mRefresh;

    @BindView(R.id.rv_unlive)
    RecyclerView mRvUnLive;

    private OfflineLiveAdapter adapter;

    /**
     * True makes the next result replace the rows and finish the refresh indicator. False appends
     * the result and finishes load-more.
     */
    boolean isRefresh = true;
    int categoryId;


    /**
     * Unlike the party tab, this placeholder keeps its button visible and clickable.
     */
    private View createEmptyView() {
        View emptyView = View.inflate(context, R.layout.attention_category_empty_layout, null);
        TextView tvTip = emptyView.findViewById(R.id.tv_tip);
        TextView tvLook = emptyView.findViewById(R.id.tv_look);
        tvTip.setText("你关注的主播没有未开播的哦~");
        tvLook.setText("去直播间逛逛");
        tvLook.setOnClickListener(new AttentionUnLiveClickListener(this));
        return emptyView;
    }

    private void setupRecyclerView() {
        adapter = new OfflineLiveAdapter();
        mRvUnLive.setLayoutManager(new LinearLayoutManager(context));
        mRvUnLive.setAdapter(adapter);

        //下拉刷新
        mRefresh.setOnRefreshLoadMoreListener(new AttentionUnLiveRefreshListener(this));

    }

    @Override
    public void initViews() {
        presenter.attachView(this);
        setupRecyclerView();
    }

    @Override
    protected void loadData() {
        presenter.loadLiveCollects(categoryId);
    }

    @Override
    public void showLiveCollects(MyLiveCollectBaseBean result) {
        List<MyLiveCollectBean> list = result.list;
        // A null or zero-size list counts as no items. result must not be null.
        if (list != null && list.size() > 0) {
            if (isRefresh) {
                mRefresh.finishRefresh();
                adapter.setNewData(result.list);
            } else {
                mRefresh.finishLoadMore();
                adapter.addData(result.list);
            }
        } else {
            if (isRefresh) {
                // The placeholder is set before setNewData(null) empties the list, so it appears
                // immediately.
                adapter.setEmptyView(createEmptyView());
                mRefresh.finishRefresh();
                adapter.setNewData(null);
            } else {
                // An empty later page keeps the existing rows and only stops the load-more
                // spinner.
                mRefresh.finishLoadMore();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_attention_unlive_category;
    }

    /** Loads the page of categoryId, as set by the refresh listener. */
    void requestData() {
        loadData();
    }
}
