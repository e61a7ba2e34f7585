/*
 * Builds the home tab as one RecyclerView whose DelegateAdapter stacks section adapters, and fills
 * those sections from presenter callbacks. initViews wires the sections, starts a background
 * thread, and calls reloadData, which asks the presenter for the top config and the first
 * live-room page; replies come back through showTopConfig, showHomeList and showTodayRecommend.
 * requestLiveRooms and showHomeList share the paging state (pageIndex, isLoading), so a new
 * live-room request is refused until the previous reply has been shown. EventBus subscribers react
 * to login and registration by storing flags in Hawk and reloading customer data.
 */
package com.cybetra.yami.ui.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatatec.plus.statistic.adapter.HomeEmptyAdapter;
import com.quatatec.plus.statistic.adapter.HomeFooterAdapter;
import com.quatatec.plus.statistic.contract.HomeContract;
import com.quatatec.plus.statistic.util.EventPoster;
import com.quatatec.plus.statistic.player.VoicePlayer;
import com.quatatec.plus.statistic.presenter.HomePresenter3;
import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.ClickUtils2;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.adapter.yaminewhomebanner.HomeTopModuleAdapter;
import com.cybetra.yami.ui.home.adapter.yaminewhomebanner.HotRoomAdapter;
import com.cybetra.yami.ui.home.adapter.yaminewhomebanner.HotRoomTopLabelAdapter;
import com.cybetra.yami.ui.home.adapter.yaminewhomebanner.LiveRoomAdapter;
import com.cybetra.yami.ui.home.adapter.yaminewhomebanner.LiveRoomTopLabelAdapter;
import com.cybetra.yami.ui.home.adapter.yaminewhomebanner.TodayRecommendAdapter;
import com.cybetra.yami.ui.home.adapter.yaminewhomebanner.TodayRecommendTitleAdapter;
import com.cybetra.yami.ui.home.bean.FloorBannerBean;
import com.cybetra.yami.ui.home.bean.HomeConfigModule;
import com.cybetra.yami.ui.home.bean.HomeListBean;
import com.cybetra.yami.ui.home.bean.HomeNewerIconBean;
import com.cybetra.yami.ui.home.bean.LiveRoomBean;
import com.cybetra.yami.ui.home.bean.TodayRecommendBean;
import com.cybetra.yami.ui.home.bean.TopConfigBean;
import com.cybetra.yami.ui.home.module.recommend.RecommendPopView;
import com.cybetra.yami.ui.home.widget.tabbar.BaseTabFragment;
import com.cybetra.yami.ui.live.im.utils.ImUtils;
import com.cybetra.yami.ui.user.activity.LoginActivity;
import com.cybetra.yami.ui.user.bean.User;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class HomeFragment extends BaseTabFragment<HomePresenter3> implements HomeContract.HomeView {

    /**
     * Wait before retrying autoRefresh when the refresh layout does not start a refresh on the
     * first call.
     */
    private static final int SCROLL_DELAY_MS = 200;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.home_rv)
    RecyclerView mRecycleView;
    @BindView(R.id.view_recommend_pop)
    RecommendPopView mRecommendPopView;
    /**
     * 登陆动画布局
     */
    @BindView(R.id.rel_tab)
    ConstraintLayout mLoginAnimLy;
    @BindView(R.id.iv_htab)
    ImageView mLoginHabIv;
    /**
     * 顶部运营模块 (the top config's modules, with the newer icon)
     */
    private HomeTopModuleAdapter topModuleAdapter;
    /**
     * 今日推荐
     */
    private TodayRecommendAdapter recommendAdapter;
    /**
     * 热门房间头部
     */
    private HotRoomTopLabelAdapter loadMoreAdapter;
    /**
     * 热门房间
     */
    HotRoomAdapter floorAdapter;
    /**
     * 直播间
     */
    private LiveRoomAdapter liveRoomAdapter;
    private HomeEmptyAdapter emptyAdapter;
    private HomeFooterAdapter footerAdapter;
    /**
     * Icon chosen by showTopConfig. Once set, it is kept and passed again on later calls, even
     * when those calls find no new match.
     */
    private HomeNewerIconBean newerIcon;
    /**
     * Bound to the main looper, so delayed messages sent from lifecycle methods run on the UI
     * thread. onDestroyView drops any that are still pending.
     */
    private Handler handler = new HomeHandler(this, Looper.getMainLooper());

    public void reportGuideAfter() {
        EventPoster.post("on_guide_after", 0);
    }

    @Subscriber(tag = "Sign_START_GUIDE")
    public void SignStartGuide(Bundle bundle) {
        reportGuideAfter();
    }

    /**
     * autoRefresh(0) returns false when it does not start a refresh, so it is retried once after
     * SCROLL_DELAY_MS. There is no further retry if that attempt also fails.
     */
    public void scrollToTopAndRefresh() {
        if (mRecycleView != null && mRefreshLayout != null) {
            mRecycleView.scrollToPosition(0);
            if (!mRefreshLayout.autoRefresh(0)) {
                mRefreshLayout.postDelayed(() -> mRefreshLayout.autoRefresh(0), SCROLL_DELAY_MS);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_yami_home;
    }

    /**
     * The order of the adds below is the on-screen order of the sections: top modules, recommend title,
     * recommend rooms, hot-room header, hot rooms, live-room header, live rooms, empty view,
     * footer. Reordering the adds reorders the page.
     */
    @Override
    public void initViews() {
        // Attached first so the replies to the requests issued later in this method reach this
        // view.
        presenter.attachView(this);
        EventBus.getDefault().register(this);
        Context context = getContext();
        // The thread runs in parallel with the list setup below, not after it.
        startBackgroundLoad();
        mRecycleView.setHasFixedSize(true);
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mRecycleView.setLayoutManager(layoutManager);
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecycleView.setRecycledViewPool(viewPool);
        // The pool is shared by all section adapters and keeps up to 20 recycled views of view
        // type 0.
        viewPool.setMaxRecycledViews(0, 20);
        // Flattens the section adapters into one list. Each section's item positions are offset by
        // the item counts of the sections added before it.
        com.alibaba.android.vlayout.DelegateAdapter adapter = new com.alibaba.android.vlayout.DelegateAdapter(layoutManager, true);
        mRecycleView.setAdapter(adapter);
        List<com.alibaba.android.vlayout.DelegateAdapter.Adapter> adapters = new LinkedList<>();
        topModuleAdapter = new HomeTopModuleAdapter(context);
        adapters.add(topModuleAdapter);
        //今日推荐标题
        adapters.add(new TodayRecommendTitleAdapter());
        recommendAdapter = new TodayRecommendAdapter();
        adapters.add(recommendAdapter);
        //更多直播
        loadMoreAdapter = new HotRoomTopLabelAdapter();
        loadMoreAdapter.setListener(new HomeBannerLoadMoreListener(this));
        adapters.add(loadMoreAdapter);
        floorAdapter = new HotRoomAdapter();
        adapters.add(floorAdapter);
        LiveRoomTopLabelAdapter liveRoomTopLabelAdapter = new LiveRoomTopLabelAdapter();
        adapters.add(liveRoomTopLabelAdapter);
        // 直播间
        liveRoomAdapter = new LiveRoomAdapter(getContext());
        adapters.add(liveRoomAdapter);
        emptyAdapter = new HomeEmptyAdapter();
        adapters.add(emptyAdapter);
        footerAdapter = new HomeFooterAdapter();
        adapters.add(footerAdapter);
        // The list is handed over only after every section exists, so the presenter replies below
        // always find their adapter.
        adapter.setAdapters(adapters);
        // Requested only now, because the replies write straight into the adapters created above.
        reloadData();
        mRefreshLayout.setOnRefreshLoadMoreListener(new HomeRefreshListener(this));
        // 新用户登录浮窗
        presenter.setImageView(mLoginHabIv);
        presenter.bindRecyclerView(mRecycleView, new HomeEmptyCallback(this));
        // Fires one second after setup. It is cancelled along with every other pending message if
        // the view is destroyed first.
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    @OnClick({R.id.iv_htab})
    public void onClick(View view) {
        // Drops taps that ClickUtils reports as too quick, on top of the debouncing listener the
        // binding installs.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.iv_htab) {
            LoginActivity.launchLogin(getContext());
        }
    }

    @Override
    @androidx.annotation.Nullable
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (handler != null) {
            // A null token removes every pending message and callback, so messages queued by
            // initViews, onResume and reloadData never run after the view is gone.
            handler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same four-argument event as the hide branch of toggleRecommendPop. onResume and
        // the show branch use the three-argument form.
        TrackUtils.track("home_recommenfed_view_page", "首页推荐浏览", "home_page", "home_recommenfed_page");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent again on every resume, so each return to the tab queues it again.
        handler.sendEmptyMessageDelayed(4, 800);
        TrackUtils.track("home_recommenfed_view_page", "首页推荐浏览", "home_recommenfed_page");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping always takes the pop view out of view, the same state that
        // toggleRecommendPop(false) sets.
        mRecommendPopView.setInView(false);
    }

    @Subscriber(tag = "EVENT_LOGIN_IN")
    public void userLogin(User user) {
        // Login stores the newer flag and restarts the background load before updating the float
        // window. Plain registration skips the float-window step until EVENT_REGISTER_IN_SAVE_INFO
        // arrives.
        saveNewerFlag(user);
        updateUserFloatWin(user);
        presenter.loadCustomerCenter();
    }

    @Subscriber(tag = "EVENT_REGISTER_IN")
    public void userRegist(User user) {
        saveNewerFlag(user);
        presenter.loadCustomerCenter();
    }

    /**
     * 注册成功并完成了相关信息填写
     */
    @Subscriber(tag = "EVENT_REGISTER_IN_SAVE_INFO")
    public void userRegistAndSaveInfo(User user) {
        updateUserFloatWin(user);
        presenter.loadCustomerCenter();
    }

    /**
     * Does nothing while presenter is null. If a live-room request is still in flight,
     * requestLiveRooms ignores this one, but the top config is still requested and the delayed
     * messages are still sent.
     */
    final void reloadData() {
        if (presenter != null) {
            // 请求顶部数据
            presenter.requestTopConfig();
            // 请求列表数据
            requestLiveRooms(true, "1");
            handler.sendEmptyMessageDelayed(5, 100);
            handler.sendEmptyMessageDelayed(3, 500);
        }
    }

    /**
     * Next page to request. A refresh resets it to 0, and showHomeList advances it after a refresh
     * with a non-null list or a load-more that returned rooms.
     */
    private int pageIndex;
    /**
     * Set when a request is sent and cleared only at the end of showHomeList. While it is set,
     * requestLiveRooms returns without requesting.
     */
    private boolean isLoading;

    /**
     * 请求直播间
     */
    void requestLiveRooms(boolean isRefresh, String appType) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        // A refresh restarts paging at page 0, re-enables load-more, and hides the end-of-list
        // footer until the reply says there is nothing more.
        if (isRefresh) {
            pageIndex = 0;
            if (mRefreshLayout != null) {
                mRefreshLayout.setEnableLoadMore(true);
            }
            footerAdapter.setVisible(mRecycleView, false);
        }
        // The reply arrives in showHomeList, which advances pageIndex and clears isLoading.
        presenter.requestHomeList(isRefresh, appType, sourceId, pageIndex);
    }

    /**
     * Fixed source id that is sent with every home-list request.
     */
    private String sourceId = "100";

    private void startBackgroundLoad() {
        // Each call starts a new plain thread; login and registration start another one.
        new Thread(new HomeNewerIconRunnable(this)).start();
    }

    /**
     * 登录后保存是否是新用户
     */
    private void saveNewerFlag(User user) {
        if (user != null) {
            // Turns newer-icon matching back on for the next showTopConfig.
            isNewer = true;
            // The key joins the prefix, the customer id and the ClickUtils2 suffix, so each user
            // keeps a separate flag.
            Hawk.put("SP_HOME_IS_NEWER" + user.customerId + ClickUtils2.getKeySuffix(),
                    user.newUserMark);
            // 开始加载数据
            startBackgroundLoad();
        }
    }

    /**
     * 注册登录成功后保存newUserFloatWin
     */
    private void updateUserFloatWin(User user) {
        if (user != null) {
            // New-user IM state is on only for users flagged as new whose anchorStatus is not 2.
            ImUtils.setNewUserState(user.anchorStatus != 2 && user.newUserMark);
            Hawk.put("newUserFloatWin", user.newUserFloatWin);
            mRecommendPopView.refresh();
        }
    }

    /**
     * 是否显示弹窗
     */
    public void toggleRecommendPop(boolean show) {
        // A show request while the pop view is unbound falls into the hide branch. That branch
        // stops the voice player and records the hide event.
        if (show && mRecommendPopView != null) {
            presenter.updateLayoutVisibility(mLoginAnimLy);
            mRecommendPopView.setInView(true);
            TrackUtils.track("home_recommenfed_view_page", "首页推荐浏览", "home_recommenfed_page");
        } else {
            VoicePlayer.getInstance().stop();
            if (mRecommendPopView != null) {
                mRecommendPopView.setInView(false);
            }
            TrackUtils.track("home_recommenfed_view_page", "首页推荐浏览", "home_page", "home_recommenfed_page");
        }
    }

    /**
     * Starts true and is set true again on login or registration. showTopConfig looks for a newer
     * icon only while it is true.
     */
    boolean isNewer = true;

    @Override
    public void showTopConfig(TopConfigBean bean) {
        if (bean == null) {
            return;
        }
        // Matching needs a non-empty module list, isNewer, and a non-empty list of remaining icons
        // stored under the current customer id.
        if (bean.modules != null && bean.modules.size() > 0 && isNewer) {
            List<Integer> positions = new ArrayList<>();
            List<HomeNewerIconBean> remainIcons = (List<HomeNewerIconBean>) Hawk.get("SP_HOME_NEWER_REMAIN_ICONS" + UserSessionManager.getCustomerId());
            List<HomeNewerIconBean> newerIconBeans = new ArrayList<>();
            if (remainIcons != null && remainIcons.size() > 0) {
                // Every module is compared with every remaining icon. A pair matches when the
                // module's itemType and the icon's id both equal the same one of four fixed ids,
                // and each match records a slot from 0 to 3 plus the icon. Duplicates in either
                // list add extra entries. Example: if the modules and icons both carry the second
                // and fourth ids, positions becomes [1, 3] and newerIconBeans holds those two
                // icons.
                for (HomeConfigModule module : bean.modules) {
                    for (HomeNewerIconBean iconBean : remainIcons) {
                        if ("1909271802406685351".equals(module.itemType)
                                && "1909271802406685351".equals(iconBean.getIconId())) {
                            positions.add(0);
                            newerIconBeans.add(iconBean);

                        } else if ("1909191734563715091".equals(module.itemType)
                                && "1909191734563715091".equals(iconBean.getIconId())) {
                            positions.add(1);
                            newerIconBeans.add(iconBean);

                        } else if ("1908302045435045048".equals(module.itemType)
                                && "1908302045435045048".equals(iconBean.getIconId())) {
                            positions.add(2);
                            newerIconBeans.add(iconBean);

                        } else if ("1909101529220666184".equals(module.itemType)
                                && "1909101529220666184".equals(iconBean.getIconId())) {
                            positions.add(3);
                            newerIconBeans.add(iconBean);
                        }
                    }
                }
            }
            if (positions.size() > 0) {
                // Every match adds to both lists, so their sizes are always equal and the index is
                // always valid. Only the count of positions is used, not the slot values: with two
                // matches, nextInt(2) picks icon 0 or icon 1 with equal chance.
                newerIcon = newerIconBeans.get(randomIndex(positions));
            }
        }
        // Called even when nothing matched or modules is null. In that case it receives the
        // previously chosen icon, or null.
        topModuleAdapter.showModules(mRecycleView, bean.modules, newerIcon);
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * Returns a value from 0 to size-1. The caller only calls it with a non-empty list, since
     * nextInt(0) throws.
     */
    private int randomIndex(List<Integer> positions) {
        return new Random().nextInt(positions.size());
    }

    /**
     * 直播间列表
     */
    List<LiveRoomBean> liveRooms = new ArrayList<>();

    /**
     * shownLiveCount is how many rooms the hot-room section currently displays. showSize is the
     * cap taken from the reply's chatShowSize.
     */
    int shownLiveCount;
    int showSize;

    /**
     * A size of 0 clears the section and hides its header whatever the list holds. Otherwise a
     * non-empty list is kept whole in liveRooms while only the first size rooms are shown.
     * Example: 7 rooms with size 4 shows rooms 0 to 3 and sets shownLiveCount to 4, while 3 rooms
     * with size 4 shows all 3. A null or empty list clears the section the same way size 0 does.
     */
    private void showLiveRooms(List<LiveRoomBean> roomBeans, int size) {
        showSize = size;
        if (showSize == 0) {
            shownLiveCount = 0;
            liveRooms.clear();
            floorAdapter.updateRooms(new ArrayList<>());
            loadMoreAdapter.setTopVisible(false);
        } else if (roomBeans != null && roomBeans.size() > 0) {
            loadMoreAdapter.setTopVisible(true);
            this.liveRooms = roomBeans;
            if (roomBeans.size() >= showSize) {
                shownLiveCount = showSize;
                floorAdapter.updateRooms(roomBeans.subList(0, showSize));
            } else {
                shownLiveCount = roomBeans.size();
                floorAdapter.updateRooms(roomBeans);
            }
        } else {
            loadMoreAdapter.setTopVisible(false);
            shownLiveCount = 0;
            liveRooms.clear();
            floorAdapter.updateRooms(new ArrayList<>());
        }
    }

    @Override
    public void showHomeList(boolean isRefresh, boolean isLoopLiveChat, HomeListBean liveList, List<FloorBannerBean> recordBanners) {
        // Finished first, so the refresh spinner stops even when the list view is already gone.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (mRecycleView == null) {
            return;
        }
        // RecyclerView does not allow adapter changes during a layout pass. The same arguments are
        // retried every 100 ms until the pass ends, and isLoading stays set in the meantime.
        if (mRecycleView.isComputingLayout()) {
            // 由recycleView状态控制进行延时更新
            mRecycleView.postDelayed(() -> showHomeList(isRefresh, isLoopLiveChat, liveList, recordBanners), 100L);
            return;
        } else {
            if (liveList != null) {
                // Hot rooms are updated only when the presenter flags the chat-list loop, on both
                // refresh and load-more.
                if (isLoopLiveChat) {
                    showLiveRooms(liveList.chatList, liveList.chatShowSize);
                }
                if (isRefresh) { //刷新时设置数据和banners
                    if (liveList.liveList != null) {
                        // After a refresh, pageIndex goes from 0 to 1 even when the returned list
                        // is empty.
                        pageIndex++;
                        liveRoomAdapter.setData(liveList.liveList, recordBanners);
                        // A full page is 20 rooms. With 20 or more, another page may exist, so
                        // load-more stays on and the footer stays hidden. With 12 rooms, load-more
                        // is turned off and the footer is shown.
                        boolean hasMore = liveList.liveList.size() >= 20;
                        if (mRefreshLayout != null) {
                            mRefreshLayout.setEnableLoadMore(hasMore);
                        }
                        footerAdapter.setVisible(mRecycleView, !hasMore);
                        emptyAdapter.setVisible(mRecycleView, liveList.liveList.size() == 0);
                    } else {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.setEnableLoadMore(false);
                        }
                        footerAdapter.setVisible(mRecycleView, true);
                        emptyAdapter.setVisible(mRecycleView, liveRoomAdapter.getItemCount() == 0);
                    }
                } else { // 加载更多,追加直播间
                    if (liveList.liveList != null) {
                        // A load-more reply that carries a list never shows the empty view while
                        // it appends.
                        emptyAdapter.setVisible(mRecycleView, false);
                        if (liveList.liveList.size() > 0) {
                            pageIndex++;
                            // Appending and the paging switches apply only while mRefreshLayout is
                            // bound, but pageIndex advances either way.
                            if (mRefreshLayout != null) {
                                boolean hasMore = liveList.liveList.size() >= 20;
                                liveRoomAdapter.appendRooms(liveList.liveList);
                                mRefreshLayout.setEnableLoadMore(hasMore);
                                footerAdapter.setVisible(mRecycleView, !hasMore);
                            }
                        } else {
                            // An empty page ends paging and shows the footer.
                            emptyAdapter.setVisible(mRecycleView, liveRoomAdapter.getItemCount() == 0);
                            if (mRefreshLayout != null) {
                                mRefreshLayout.setEnableLoadMore(false);
                            }
                            footerAdapter.setVisible(mRecycleView, true);
                        }
                    } else {
                        emptyAdapter.setVisible(mRecycleView, liveRoomAdapter.getItemCount() == 0);
                        if (mRefreshLayout != null) {
                            mRefreshLayout.setEnableLoadMore(false);
                        }
                        footerAdapter.setVisible(mRecycleView, true);
                    }
                }
            } else {
                // A reply with no body ends paging the same way an empty page does.
                emptyAdapter.setVisible(mRecycleView, liveRoomAdapter.getItemCount() == 0);
                if (mRefreshLayout != null) {
                    mRefreshLayout.setEnableLoadMore(false);
                }
                footerAdapter.setVisible(mRecycleView, true);
            }
        }
        // Only reached once the update has been applied, so a new request starts after pageIndex
        // has advanced.
        isLoading = false;
        if (mRefreshLayout != null) {
            // A zero delay closes the load-more indicator at once. Every path that gets here runs
            // it, refreshes included.
            mRefreshLayout.finishLoadMore(0);
        }
    }

    /**
     * The three view callbacks below are empty, so these presenter notifications change nothing
     * here.
     */
    @Override
    public void onCountChanged(int count) {

    }

    @Override
    public void onStateChanged(int state) {

    }

    @Override
    public void onEmptyState() {

    }

    /**
     * Same steps as scrollToTopAndRefresh: back to the top, then a pull-to-refresh with one
     * delayed retry.
     */
    @Override
    public void onTabReselected(int index) {
        if (mRecycleView != null && mRefreshLayout != null) {
            mRecycleView.scrollToPosition(0);
            if (!mRefreshLayout.autoRefresh(0)) {
                mRefreshLayout.postDelayed(() -> mRefreshLayout.autoRefresh(0), SCROLL_DELAY_MS);
            }
        }
    }

    @Override
    public void showTodayRecommend(TodayRecommendBean data) {
        // A null bean, a null chat list or an empty list all clear the recommend section rather
        // than keeping its old rooms.
        if (data != null && data.getChatList() != null && data.getChatList().size() > 0) {
            recommendAdapter.setRooms(data.getChatList());
        } else {
            recommendAdapter.clearRooms();
        }
    }
}
