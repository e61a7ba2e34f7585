/*
 * Shows the home follow feed in one RecyclerView made of stacked vlayout sub-adapters: an
 * empty-state header, a followed live room section, a followed party section, a label section and
 * a hot live list. attachPresenter attaches the presenter and then builds the list. loadData
 * starts with the recommend list, and the presenter fills each section through the contract
 * callbacks. showLiveCollect and showChatCollect set the two empty flags that updateEmptyState
 * combines to show or hide the header. A pull down goes to HomeAttentionRefreshListener, and a
 * login event reloads the recommend list.
 */
package com.cybetra.yami.ui.user.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatatec.plus.statistic.contract.HomeAttentionContract;
import com.quatatec.plus.statistic.userpresenter.HomePresenter;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment2;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.home.adapter.homeattention.AttentionEmptyAdapter;
import com.cybetra.yami.ui.home.adapter.homeattention.AttentionHotLiveAdapter;
import com.cybetra.yami.ui.home.adapter.homeattention.AttentionLivingAdapter;
import com.cybetra.yami.ui.home.adapter.homeattention.AttentionLivingTopLabelAdapter;
import com.cybetra.yami.ui.home.adapter.homeattention.AttentionPartyListAdapter;
import com.cybetra.yami.ui.home.adapter.homeattention.AttentionTopLabelAdapter;
import com.cybetra.yami.ui.home.adapter.homeattention.AttentionPartyTopLabelAdapter;
import com.cybetra.yami.ui.home.bean.HomeListBean;
import com.cybetra.yami.ui.user.bean.MyChatCollectBaseBean;
import com.cybetra.yami.ui.user.bean.MyLiveCollectBaseBean;
import com.cybetra.yami.ui.user.bean.User;

import java.util.LinkedList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 关注页面
 */
public class HomeAttentionFragment extends BaseFragment2<HomePresenter> implements HomeAttentionContract.View {

    @BindView(R.id.rv_attention)
    RecyclerView mRecycleView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Each section of the list has its own sub-adapter, and the fields are kept so that the
     * callbacks can change them later.
     */
    private AttentionEmptyAdapter headerAdapter;
    private AttentionLivingTopLabelAdapter liveTitleAdapter;
    private AttentionLivingAdapter livingAdapter;
    private AttentionPartyTopLabelAdapter chatTitleAdapter;
    private AttentionPartyListAdapter chatAdapter;
    private AttentionTopLabelAdapter emptyAdapter;
    private AttentionHotLiveAdapter hotLiveAdapter;


    /**
     * pageIndex is passed as it is to loadHomeList, and nothing in this class changes it.
     */
    int pageIndex;
    /**
     * firstLoad decides whether showLiveList replaces or appends the hot list; this class never
     * sets it to false.
     */
    boolean firstLoad = true;
    /**
     * These two flags are written by showLiveCollect and showChatCollect and read together in
     * updateEmptyState; both start false.
     */
    boolean liveCollectEmpty;
    boolean chatCollectEmpty;

    /**
     * Builds the stacked list. It needs the bound views, so it runs from attachPresenter.
     */
    private void initRecyclerView() {
        mRecycleView.setHasFixedSize(true);
        final VirtualLayoutManager manager = new VirtualLayoutManager(mContext);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        mRecycleView.setLayoutManager(manager);

        //child set same holder
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecycleView.setRecycledViewPool(viewPool);
        // Only view type 0 gets the larger cache of 20 holders. The pool is set on the
        // RecyclerView, so all sub-adapters draw from it.
        viewPool.setMaxRecycledViews(0, 20);

        // The true argument lets sub-adapters that report the same item type share view holders
        // through the pool.
        final DelegateAdapter delegateAdapter = new DelegateAdapter(manager, true);
        mRecycleView.setAdapter(delegateAdapter);

        // The order in which adapters are added below fixes the order of the sections from top to
        // bottom.
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        headerAdapter = new AttentionEmptyAdapter();
        adapters.add(headerAdapter);

        liveTitleAdapter = new AttentionLivingTopLabelAdapter();
        adapters.add(liveTitleAdapter);

        livingAdapter = new AttentionLivingAdapter(mContext);
        adapters.add(livingAdapter);

        chatTitleAdapter = new AttentionPartyTopLabelAdapter();
        adapters.add(chatTitleAdapter);

        chatAdapter = new AttentionPartyListAdapter();
        adapters.add(chatAdapter);

        emptyAdapter = new AttentionTopLabelAdapter();
        adapters.add(emptyAdapter);

        hotLiveAdapter = new AttentionHotLiveAdapter(mContext);
        adapters.add(hotLiveAdapter);

        delegateAdapter.setAdapters(adapters);

        // Only a refresh listener is set here, so a pull up has no handler in this class.
        mRefreshLayout.setOnRefreshListener(new HomeAttentionRefreshListener(this));
    }

    @Override
    public void loadLiveList() {
        mPresenter.loadHomeList(pageIndex);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_attention;
    }

    @Override
    public void attachPresenter() {
        mPresenter.attachView(this);

        // attachView comes before initRecyclerView; the recycler setup itself does not use the
        // presenter.
        initRecyclerView();
    }

    @Override
    protected void loadData() {
        mPresenter.loadRecommendList();
    }

    @Override
    public void loadCollectData() {
        mPresenter.loadCollectList();
    }

    @Override
    public void updateEmptyState() {
        // The header shows only when both followed lists were reported empty. Because both flags
        // start false, it stays hidden until both callbacks have reported empty.
        if (liveCollectEmpty && chatCollectEmpty) {
            headerAdapter.setVisible(true);
        } else {
            headerAdapter.setVisible(false);
        }
    }

    public void scrollToTop() {
        if (mRecycleView != null && mRefreshLayout != null) {
            mRecycleView.scrollToPosition(0);
            // autoRefresh returns false when the layout cannot start a refresh at that moment; in
            // that case one more attempt is made after 200 ms.
            if (!mRefreshLayout.autoRefresh(0)) {
                mRefreshLayout.postDelayed(() -> {
                    mRefreshLayout.autoRefresh(0);
                }, 200);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both lifecycle calls use the same event name, but the pause call passes an extra
        // home_page argument.
        TrackUtils.trackPageEvent("home_focus_view_page", "首页关注页面浏览",
                                      "home_page",
                                      "home_focus_page");
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackUtils.trackPageEvent("home_focus_view_page", "首页关注页面浏览", "home_focus_page");
    }

    /**
     * Called through the event bus on login. The presenter check skips the reload if no presenter
     * is set yet.
     */
    @Subscriber(tag = "EVENT_LOGIN_IN")
    public void userLogin(User user) {
        if (mPresenter != null) {
            mPresenter.loadRecommendList();
        }
    }

    @Override
    public void showLiveList(HomeListBean bean) {
        // The refresh indicator closes first, whatever arrives. A null bean or an empty list
        // leaves the hot list as it was.
        mRefreshLayout.finishRefresh();
        if (bean != null && bean.liveList != null && bean.liveList.size() > 0) {
            // If firstLoad is set, the page replaces the hot list; otherwise load more is closed
            // and the page is appended. Because of this, load more is only closed when a non-empty
            // page arrives.
            if (firstLoad) {
                hotLiveAdapter.setNewData(bean.liveList);
            } else {
                mRefreshLayout.finishLoadMore();
                hotLiveAdapter.addData(bean.liveList);
            }
        }
    }

    @Override
    public void showLiveCollect(MyLiveCollectBaseBean bean) {
        if (bean == null) {
            return;
        }
        // A null list or a size of 0 counts as empty: the flag is set, the title is hidden and the
        // rooms are cleared.
        if (bean.list == null || bean.list.size() == 0) {
            liveCollectEmpty = true;
            liveTitleAdapter.setVisible(false);
            livingAdapter.clear();
        } else {
            liveCollectEmpty = false;
            liveTitleAdapter.setVisible(true);
            liveTitleAdapter.setCount(bean.count);
            if (bean.list != null && bean.list.size() > 0) {
                // addData appends, so rooms from earlier calls stay in the adapter.
                livingAdapter.addData(bean.list);
            } else {
                livingAdapter.clear();
            }
        }
    }

    @Override
    public void showChatCollect(MyChatCollectBaseBean bean) {
        if (bean == null) {
            return;
        }
        // Unlike the live section, emptiness here is judged by bean.count, not by list size. With
        // a count of 0 the section is emptied. With a count of 5 and an empty list, the title
        // shows 5 while the rooms are cleared.
        if (bean.count == 0) {
            chatCollectEmpty = true;
            chatTitleAdapter.setVisible(false);
            chatAdapter.clear();
        } else {
            chatCollectEmpty = false;
            chatTitleAdapter.setVisible(true);
            chatTitleAdapter.setCount(bean.count);
            if (bean.list != null && bean.list.size() > 0) {
                chatAdapter.addData(bean.list);
            } else {
                chatAdapter.clear();
            }
        }
    }
}
