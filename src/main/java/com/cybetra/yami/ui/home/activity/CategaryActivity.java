/*
 * Lists categories in a three-column grid that gets its data from CategoryPresenter, which calls
 * back into showCategories. The list is requested on every resume and again on pull-to-refresh,
 * both times with the current customer id. An empty result swaps the grid for an empty-state
 * layout.
 */
package com.cybetra.yami.ui.home.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatatec.plus.statistic.contract.CategoryContract;
import com.quatatec.plus.statistic.presenter.CategoryPresenter;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.adapter.CategoryAdapter;
import com.cybetra.yami.ui.home.bean.CategoryBean;
import com.cybetra.yami.ui.home.widget.SpaceItemDecoration;

import java.util.List;

public class CategaryActivity extends BaseActivity<CategoryPresenter> implements CategoryContract.CategoryView {

    @BindView(com.hhd.qmgame.R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.base_recycler_view)
    RecyclerView base_recycler_view;

    CategoryAdapter adapter;

    @BindView(R.id.rel_search_empty)
    RelativeLayout relSearchEmpty;

    /**
     * Set to the wall-clock time of the latest onResume.
     */
    long resumeTimeMillis;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_category;
    }

    @Override
    public void initData() {
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The refresh indicator is told to finish after 1000 ms, whenever the new request
            // answers.
            mRefreshLayout.finishRefresh(1000);
            presenter.requestCategories(UserSessionManager.getCustomerId());
        });
    }

    @Override
    public void initView4() {
        // Attaches this activity as the view that receives showCategories.
        presenter.attachView(this);

        adapter = new CategoryAdapter();
        base_recycler_view.addItemDecoration(new SpaceItemDecoration(0, DensityUtils.dipToPx(this, 12)));
        base_recycler_view.setAdapter(adapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        base_recycler_view.setLayoutManager(gridLayoutManager);

        adapter.setOnItemClickListener(new CategoryItemClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on each resume refreshes the grid after the user returns from another screen.
        presenter.requestCategories(UserSessionManager.getCustomerId());

        resumeTimeMillis = System.currentTimeMillis();

    }

    @Override
    public void countTime(long second) {

    }

    @Override
    public void showCategories(List<CategoryBean> categoryBeans) {
        // An empty list hides the refresh layout and leaves the adapter's old data in place. A
        // non-empty list replaces that data entirely.
        if (categoryBeans.size() == 0) {
            mRefreshLayout.setVisibility(View.GONE);
            relSearchEmpty.setVisibility(View.VISIBLE);
        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);
            relSearchEmpty.setVisibility(View.GONE);
            adapter.setNewData(categoryBeans);
        }
    }
}
