/*
 * Shows the entries of one category in a two-column grid, loaded from DavListPresenter one page at
 * a time with a page size of 20. The category id and name come from intent extras. The first page
 * is requested in initView4 and again on pull-to-refresh, and load-more goes through
 * CategoryListRefreshListener. showDavList replaces or extends the grid depending on firstPage,
 * and a short appended page ends load-more.
 */
package com.cybetra.yami.ui.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatatec.plus.statistic.player.VoicePlayer;
import com.quatatec.plus.statistic.contract.DavListContract;
import com.quatatec.plus.statistic.presenter.DavListPresenter;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.widget.titlebar.TitleBar;
import com.cybetra.yami.ui.home.adapter.CategoryListAdapter;
import com.cybetra.yami.ui.home.bean.DavListInfoBean;

import java.util.ArrayList;
import java.util.List;

public class CategaryListActivity extends BaseActivity<DavListPresenter> implements DavListContract.DavListView {

    @BindView(com.hhd.qmgame.R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(com.hhd.qmgame.R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.base_recycler_view)
    RecyclerView base_recycler_view;

    CategoryListAdapter adapter;
    /**
     * Only passed to the adapter as its starting list; later pages go through setNewData and
     * addData.
     */
    List<DavListInfoBean> items = new ArrayList<>();
    /**
     * Both counters are sent to the presenter as strings, so 0 and 20 become "0" and "20".
     */
    public int page = 0;
    public int pageSize = 20;

    public static final String EXTRA_CATEGORY_ID = "category_id";
    public static final String EXTRA_CATEGORY_NAME = "category_name";

    String categoryId;
    private String categoryName;

    @BindView(R.id.rel_search_empty)
    RelativeLayout relSearchEmpty;

    /**
     * True when the next result should replace the grid rather than be appended.
     */
    boolean firstPage = true;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_category;
    }

    @Override
    public void initData() {
        // The parent must be a LinearLayout for this cast, and the margins are changed on the
        // existing params object.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mRefreshLayout.getLayoutParams();
        lp.leftMargin = DensityUtils.dipToPx(this, 6);
        lp.rightMargin = DensityUtils.dipToPx(this, 6);
        lp.topMargin = DensityUtils.dipToPx(this, 0);

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mRefreshLayout.finishRefresh(1000);
            // Resetting page and firstPage makes the result replace the grid. Load-more is
            // re-enabled because an earlier short page may have turned it off.
            page = 0;
            firstPage = true;
            presenter.requestDavList("" + pageSize, categoryId, "" + page);
            mRefreshLayout.setEnableLoadMore(true);//是否启用加载
        });

        mRefreshLayout.setOnLoadMoreListener(new CategoryListRefreshListener(this));
    }

    @Override
    public void initView4() {
        presenter.attachView(this);

        // getExtras is called without a null check, so this screen expects both extras to be
        // supplied.
        categoryId = getIntent().getExtras().getString(EXTRA_CATEGORY_ID);
        categoryName = getIntent().getExtras().getString(EXTRA_CATEGORY_NAME);

        adapter = new CategoryListAdapter(this, items);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        base_recycler_view.setLayoutManager(gridLayoutManager);
        base_recycler_view.setHasFixedSize(true);
        base_recycler_view.setAdapter(adapter);

        title_bar.setTitle(categoryName);

        adapter.setOnItemClickListener(new CategoryListItemListener(this));

        firstPage = true;
        // A category id given as the literal text "null" is sent as an empty id.
        if (TextUtils.equals("null", categoryId)) {
            categoryId = "";
        }
        presenter.requestDavList("" + pageSize, categoryId, "" + page);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only the stored id and name change here; no request is made and the title is not
        // updated.
        if ((intent != null) && (intent.getExtras() != null)) {
            categoryId = intent.getExtras().getString(EXTRA_CATEGORY_ID);
            categoryName = intent.getExtras().getString(EXTRA_CATEGORY_NAME);
        }
    }

    @Override
    protected void onPause() {

        // Stops any voice playback when the screen leaves the foreground.
        VoicePlayer.getInstance().stop();

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void countTime(long second) {
    }

    @Override
    public void showDavList(List<DavListInfoBean> davListInfoBeans) {
        // On the first page an empty list shows the empty layout instead of the grid.
        if (firstPage) {
            if (davListInfoBeans.size() == 0) {
                mRefreshLayout.setVisibility(View.GONE);
                relSearchEmpty.setVisibility(View.VISIBLE);
            } else {
                mRefreshLayout.setVisibility(View.VISIBLE);
                relSearchEmpty.setVisibility(View.GONE);
                adapter.setNewData(davListInfoBeans);
            }
        } else {
            // Example: with pageSize 20, an appended page of 7 gets one more item whose customerId
            // is "-1", so 8 items are added and load-more is disabled.
            if (davListInfoBeans.size() < pageSize) {
                DavListInfoBean nullItem = new DavListInfoBean();
                nullItem.customerId = "-1";
                davListInfoBeans.add(nullItem);
                mRefreshLayout.setEnableLoadMore(false);
            }
            mRefreshLayout.setVisibility(View.VISIBLE);
            relSearchEmpty.setVisibility(View.GONE);
            adapter.addData(davListInfoBeans);
        }
    }
}
