/*
 * Home tab screen that shows a headline banner, a fixed top section and a paged list of online
 * players in one RecyclerView, with pull-to-refresh and a sliding login prompt for logged-out
 * users. initView attaches the presenter, registers for EventBus events and builds the list. The
 * presenter then answers through showOnlinePlayers, showHeadLine and showFollowResult. EventBus
 * subscribers pass headline message changes to the banner adapter and reload the first player page
 * after login or registration. updateLoginNotify drives the login prompt by posting
 * updateBarRunnable on the handler and starting the show and hide animations, tracking its
 * progress in showScheduled and hidden.
 */
package com.cybetra.yami.ui.home.fragment;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.ObjectsCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatatec.plus.statistic.player.VoicePlayer;
import com.quatatec.plus.statistic.contract.OnlinePlayerContract;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.quatatec.plus.statistic.presenter.CustomerServicePresenter;
import com.cybetra.yami.R;
import com.cybetra.yami.common.emq.model.HotChatCloseMQBean;
import com.cybetra.yami.common.emq.model.HotChatNewMsgMQBean;
import com.cybetra.yami.common.emq.model.HotChatRemoveMQBean;
import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.chatroom.view.activity.ChatRoomCheckActivity;
import com.cybetra.yami.ui.game.activity.BilliardsActivity;
import com.cybetra.yami.ui.game.activity.BombCatActivity;
import com.cybetra.yami.ui.game.activity.CanvasActivity;
import com.cybetra.yami.ui.game.activity.FivechessActivity;
import com.cybetra.yami.ui.game.activity.GuessActivity;
import com.cybetra.yami.ui.game.activity.HiderActivity;
import com.cybetra.yami.ui.game.activity.WolfActivity;
import com.cybetra.yami.ui.home.activity.PersonalHomePageActivity;
import com.cybetra.yami.ui.home.adapter.ywhomeadapter.HomeModuleBannerAdapter;
import com.cybetra.yami.ui.home.adapter.ywhomeadapter.HomeOnlinePlayerAdapter;
import com.cybetra.yami.ui.home.adapter.ywhomeadapter.HomeOnlineUserTopAdapter;
import com.cybetra.yami.ui.home.bean.OnlinePlayerBean;
import com.cybetra.yami.ui.home.bean.UserFollowBean;
import com.cybetra.yami.ui.home.widget.tabbar.BaseTabFragment;
import com.cybetra.yami.ui.live.im.messagebean.MessageHeadLineBean;
import com.cybetra.yami.ui.live.im.utils.ImUtils;
import com.cybetra.yami.ui.live.view.activity.AudienceActivity;
import com.cybetra.yami.ui.user.activity.LoginActivity;
import com.cybetra.yami.ui.user.bean.User;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Serves as the presenter's online-player view and as the player adapter's action listener, so
 * both presenter results and row taps arrive here.
 */
public class HomeMainFragment extends BaseTabFragment<CustomerServicePresenter>
        implements OnlinePlayerContract.OnlinePlayerView, HomeOnlinePlayerAdapter.OnPlayerActionListener {
    /**
     * Marks a fresh load: showOnlinePlayers finishes the refresh instead of load-more for this
     * page and passes true to updateData.
     */
    public static final int FIRST_PAGE = 1;
    @BindView(R.id.rv_online_friend)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_login_notify)
    ImageView mLoginHabIv;
    @BindView(R.id.clOnlineFriends)
    ConstraintLayout clOnlineFriends;
    /**
     * Both adapters are null until initRecyclerView runs, which is why the event handlers check
     * them first.
     */
    HomeOnlinePlayerAdapter onlinePlayerAdapter;
    HomeModuleBannerAdapter headLineAdapter;


    /**
     * Last page that returned players; it is set back to FIRST_PAGE when the first page comes back
     * empty.
     */
    int currentPage = FIRST_PAGE;
    /**
     * Created with the looper of the thread that builds the fragment; it runs updateBarRunnable
     * and is cleared in onDestroy.
     */
    private Handler handler = new Handler();
    /**
     * initView already calls refreshData, so the first onResume skips it and only later resumes
     * reload.
     */
    private boolean firstResume = true;
    private ObjectAnimator showAnimator;
    private ObjectAnimator hideAnimator;

    /**
     * Posted by updateLoginNotify, which removes any pending copy first so at most one is queued.
     */
    private Runnable updateBarRunnable = new LoginHabShowRunnable(this);

    /**
     * Set whenever a show is posted; a later hide request then cancels the show animation and the
     * queued runnable before hiding.
     */
    boolean showScheduled;
    /**
     * True once the hide animation has started; the view stays VISIBLE during it, so a show
     * request checks this flag as well as visibility.
     */
    boolean hidden;

    private boolean recommendVisible = true;


    /**
     * Needs the bound views and an attached presenter, because it reads clOnlineFriends and asks
     * for the first page.
     */
    private void initRecyclerView() {
        try {
            // Moves the first child below the status bar; the catch covers a layout with no child
            // (null) or with params that are not ConstraintLayout params.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clOnlineFriends.getChildAt(0).getLayoutParams();
            layoutParams.topMargin = DensityUtils.getStatusBarHeight(this.context);
            clOnlineFriends.getChildAt(0).setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mRefreshLayout.setOnRefreshLoadMoreListener(new HomeMainRefreshListener(this));

        mRecyclerView.setHasFixedSize(true);
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this.context);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        // View type 0 may keep up to 20 recycled holders in the pool set just above.
        viewPool.setMaxRecycledViews(0, 20);
        final DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);
        // List order is the on-screen order: banner, top section, then online players.
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        headLineAdapter = new HomeModuleBannerAdapter();
        adapters.add(headLineAdapter);
        adapters.add(new HomeOnlineUserTopAdapter());
        onlinePlayerAdapter = new HomeOnlinePlayerAdapter(getContext());
        adapters.add(onlinePlayerAdapter);
        // Row actions such as follow, item click, refresh and load finish come back to the methods
        // below.
        onlinePlayerAdapter.setListener(this);
        delegateAdapter.setAdapters(adapters);
        presenter.loadOnlinePlayers(FIRST_PAGE, null);

        mRecyclerView.addOnScrollListener(new HomeMainScrollListener(this, layoutManager));
    }

    /**
     * Despite the name, it starts the refresh layout's automatic refresh and so fires its refresh
     * listener; a null layout is skipped.
     */
    private void finishRefresh() {
        SmartRefreshLayout refreshLayout = mRefreshLayout;
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Slides the prompt in from 211 dp off the left edge to its resting spot in 360 ms; at density
     * 3 that is from -633 px to 0.
     */
    final void showLoginNotify() {
        int width = DensityUtils.dp2px(this.context, 211.0F);
        showAnimator = ObjectAnimator.ofFloat(mLoginHabIv, "translationX", -1 * width, 0f);
        showAnimator.setDuration(360);
        showAnimator.addListener(new HomeMainAnimatorListener(this));
        showAnimator.start();
    }

    /**
     * Reverse slide in 240 ms; the animator is kept in hideAnimator so a later immediate show can
     * cancel it.
     */
    private void hideLoginNotify() {
        int width = DensityUtils.dp2px(this.context, 211.0F);
        hideAnimator = ObjectAnimator.ofFloat(mLoginHabIv, "translationX", 0, -1 * width);
        hideAnimator.setDuration(240);
        hideAnimator.addListener(new LoginHabAnimatorListener(this));
        hideAnimator.start();
    }

    @OnClick(R.id.iv_login_notify)
    public void onClick(View v) {
        // Rapid repeat taps are dropped before the login screen is opened.
        if(ClickUtils.isFastClick()){
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_login_notify) {
            LoginActivity.launchLogin(getActivity());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_main;
    }

    /**
     * The presenter must be attached before any load is requested, and EventBus registration comes
     * before the list is built so early events are not lost.
     */
    @Override
    public void initView() {
        presenter.attachView(this);
        EventBus.getDefault().register(this);
        presenter.refreshData();
        initRecyclerView();
    }

    @Override
    public void onDestroy() {
        // Removes every queued callback, updateBarRunnable included, so no show runs after
        // destruction.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Stops the headline scroll and its pending hide, so neither touches the views later.
        if (headLineAdapter != null) {
            headLineAdapter.showHeadLine(null);
        }
        // Unregisters the subscriber that initView registered.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        TrackUtils.trackPageEnd("home_view_page", "首页浏览", "home_page", "home_page");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the reload on the first resume because initView has just requested data.
        if (firstResume) {
            firstResume = false;
        } else {
            if (presenter != null) {
                presenter.refreshData();
            }
        }
        // Stamps the current time on the player adapter and rebinds every row.
        refreshAdapter();
        // Delay 0: shows the prompt at once if logged out and hides it if logged in.
        updateLoginNotify(!UserSessionManager.isLoggedIn(), 0);
        TrackUtils.trackPageStart("home_view_page", "首页浏览", "home_page");
    }

    /**
     * The status argument is ignored; any post reloads the first page.
     */
    @Subscriber(tag = "REFRESH_ONLINE_PLAYER_LIST")
    public void refreshOnlinePLayerList(int status) {
        if (presenter != null) {
            presenter.loadOnlinePlayers(HomeMainFragment.FIRST_PAGE, null);
        }
    }

    /**
     * Passes a new headline message to the banner; events that arrive before the list exists are
     * dropped.
     */
    @Subscriber(tag = "MessageHeadLineBean")
    public void MessageHeadLineBean(HotChatNewMsgMQBean.ContentBean bean) {
        if (headLineAdapter != null) {
            headLineAdapter.onNewMsg(bean);
        }
    }

    @Subscriber(tag = "MessageHeadLineRemoveBean")
    public void MessageHeadLineRemoveBean(HotChatRemoveMQBean.ContentBean bean) {
        if (headLineAdapter != null) {
            headLineAdapter.onMsgRemoved(bean);
        }
    }

    @Subscriber(tag = "MessageHotRoomCloseBean")
    public void MessageHotRoomCloseBean(HotChatCloseMQBean.ContentBean bean) {
        if (headLineAdapter != null) {
            headLineAdapter.onRoomClosed(bean);
        }
    }

    /**
     * After login the user counts as new for IM only when newUserMark is set and anchorStatus is
     * not 2; then players and the customer center reload.
     */
    @Subscriber(tag = "EVENT_LOGIN_IN")
    public void userLogin(User user) {
        if (user != null) {
            ImUtils.setNewUser((user.anchorStatus != 2
                    && user.newUserMark));
        }
        if (presenter != null) {
            presenter.loadOnlinePlayers(HomeMainFragment.FIRST_PAGE, null);
            presenter.loadCustomerCenter();
        }
    }

    /**
     * Unlike login, plain registration leaves the IM new-user flag unchanged.
     */
    @Subscriber(tag = "EVENT_REGISTER_IN")
    public void userRegist(User user) {
        if (presenter != null) {
            presenter.loadOnlinePlayers(HomeMainFragment.FIRST_PAGE, null);
            presenter.loadCustomerCenter();
        }
    }

    @Subscriber(tag = "EVENT_REGISTER_IN_SAVE_INFO")
    public void userRegistAndSaveInfo(User user){
        if (user != null) {
            ImUtils.setNewUser((user.anchorStatus != 2
                    && user.newUserMark));
        }
        if (presenter != null) {
            presenter.loadOnlinePlayers(HomeMainFragment.FIRST_PAGE, null);
            presenter.loadCustomerCenter();
        }
    }

    @Override
    public void showOnlinePlayers(int currentPage, List<OnlinePlayerBean> beans) {
        // Changing adapter data while RecyclerView computes a layout throws, so the call retries
        // every 100 ms until the layout pass ends. The refresh layout is finished only after
        // that, so no load-more starts before currentPage has advanced.
        if (mRecyclerView != null && mRecyclerView.isComputingLayout()) {
            mRecyclerView.postDelayed(() -> showOnlinePlayers(currentPage, beans), 100);
            return;
        }
        // Ends whichever spinner started this request: refresh for the first page, load-more for
        // any later page.
        if (currentPage == FIRST_PAGE) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        setEmptyState(false);
        // A non-empty page becomes the current page, gets the device time as server time and
        // replaces the list when it is the first page or is added to it otherwise.
        if (beans != null && beans.size() > 0) {
            this.currentPage = currentPage;
            onlinePlayerAdapter.setServerTime(System.currentTimeMillis());
            onlinePlayerAdapter.updateData(currentPage == FIRST_PAGE, beans);
        } else {
            // An empty first page clears the list. An empty later page disables load-more, so when
            // page 3 is empty currentPage stays at 2 and paging stops.
            if (currentPage == FIRST_PAGE) {
                this.currentPage = FIRST_PAGE;
                onlinePlayerAdapter.updateData(true, new ArrayList<>());
                setEmptyState(true);
            } else {
                mRefreshLayout.setEnableLoadMore(false);
            }
        }

        // Keeps the last player of the latest non-empty page; an empty page leaves it unchanged.
        if (beans != null && beans.size() > 0) {
            lastPlayer = beans.get(beans.size() - 1);
        }
    }

    private void setEmptyState(boolean isShow) {
    }

    OnlinePlayerBean lastPlayer;

    /**
     * Called as the recommend section appears or disappears; it records the flag and pairs
     * page-start and page-end tracking.
     */
    public void setRecommendVisible(boolean visible) {
        this.recommendVisible = visible;
        if(visible){
            updateLoginNotify(!UserSessionManager.isLoggedIn(), 0);

            TrackUtils.trackPageStart("home_recommenfed_view_page", "首页推荐浏览", "home_recommenfed_page");
        }else{
            // Stops any voice playback once the section is out of view.
            VoicePlayer.getInstance().stop();
            TrackUtils.trackPageEnd("home_recommenfed_view_page", "首页推荐浏览", "home_page", "home_recommenfed_page");
        }
    }

    /**
     * Ignores position and rebinds the whole list with a fresh time stamp.
     */
    @Override
    public void onRefreshPlayers(int position) {
        refreshAdapter();
    }

    @Override
    public void onItemShow(int position) {

    }


    /**
     * A row's load-finish callback triggers the refresh layout's automatic refresh.
     */
    @Override
    public void onLoadFinish(int position) {
        finishRefresh();
    }

    /**
     * Routes the follow result by state: 1 opens the live room, 2 the chat room, 3 to 9 a game
     * screen with argument "1" to "7", above 9 an update-needed toast, and 0 or below a
     * left-the-room toast. followBean must not be null.
     */
    @Override
    public void showFollowResult(int position, String customerId, UserFollowBean followBean) {
        if(getActivity() == null){
            return;
        }
        if (followBean.state == 1) {
            AudienceActivity.start(getActivity(), null, String.valueOf(followBean.roomId), "12");
        } else if (followBean.state == 2) {
            ChatRoomCheckActivity.start(getActivity(), String.valueOf(followBean.roomId), this.source);
        } else if (followBean.state == 3) {
            CanvasActivity.start(getActivity(), String.valueOf(followBean.roomId), "1");
        }else  if (followBean.state == 4) {
            HiderActivity.start(getActivity(), String.valueOf(followBean.roomId), "2");
        }else  if (followBean.state == 5) {
            WolfActivity.start(getActivity(), String.valueOf(followBean.roomId), "3");
        }else  if (followBean.state == 6) {
            GuessActivity.start(getActivity(), String.valueOf(followBean.roomId), "4");
        }else  if (followBean.state == 7) {
            BombCatActivity.start(getActivity(), String.valueOf(followBean.roomId), "5");
        }  else  if (followBean.state == 8) {
            BilliardsActivity.start(getActivity(), String.valueOf(followBean.roomId), "6");
        } else  if (followBean.state == 9) {
            FivechessActivity.start(getActivity(), String.valueOf(followBean.roomId), "7");
        }else if(followBean.state > 9){
            com.quatatec.plus.statistic.utils.ToastUtils.show("当前版本不支持该游戏，请更新最新版本");
        }else{
            // 提示用户离开房间
            ToastHelper.show("Ta刚刚离开了房间");
            // When the followed player has left, only the first row whose customerId equals the
            // given id has inRoomType and gaming set to 0, and then the whole list is redrawn.
            if (onlinePlayerAdapter != null) {
                List<OnlinePlayerBean> datas = onlinePlayerAdapter.getData();
                if (datas != null) {
                    for (OnlinePlayerBean player : datas) {
                        if (ObjectsCompat.equals(player.customerId, customerId)) {
                            player.inRoomType = 0;
                            player.gaming = 0;
                            break;
                        }
                    }
                    onlinePlayerAdapter.notifyDataSetChanged();
                }
            }
        }



        // Tracked for every state, with a 1-based location, so position 0 is sent as 1.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("location_id", position + 1);
            jsonObject.put("room_id", followBean.roomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackUtils.trackClick("online_playmate_follow_button_click", "在线玩友跟随按钮点击", "home_page", "home_page", jsonObject);

    }

    /**
     * When logged in, the presenter follows the user and answers in showFollowResult; otherwise
     * the login screen opens.
     */
    @Override
    public void onFollowClick(int position, OnlinePlayerBean data) {
        if (UserSessionManager.isLoggedIn()) {
            presenter.followUser(position, data.customerId);
        } else {
            LoginActivity.launchLogin(getActivity());
        }
    }

    /**
     * Opens the profile, then tracks the click with a 1-based location_id.
     */
    @Override
    public void onItemClick(int position, OnlinePlayerBean data) {
        PersonalHomePageActivity.start(getActivity(), data.customerId, 1);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("location_id", position + 1);
            jsonObject.put("anchor_user_id", data.customerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackUtils.trackClick("online_playmate_click", "在线玩友点击", "home_page", "home_page", jsonObject);
    }

    /**
     * Schedules the prompt show through the handler after delay ms, or starts the hide animation
     * at once, using showScheduled and hidden to avoid repeats.
     */
    void updateLoginNotify(boolean visible, int delay) {
        if (visible) {
            // Shows only when the prompt is not visible or is sliding out; a fully shown prompt is
            // left alone.
            if (mLoginHabIv.getVisibility() != View.VISIBLE || hidden) {
                // For an immediate show while hiding, the hide animation is stopped so it cannot
                // finish after the show.
                if (delay == 0 && hidden) {
                    if (hideAnimator != null) {
                        hideAnimator.cancel();
                    }
                }
                // Replaces any queued show so that only the newest delay counts.
                handler.removeCallbacks(updateBarRunnable);
                handler.postDelayed(updateBarRunnable, delay);
                showScheduled = true;
            }
        } else {
            if (mLoginHabIv.getVisibility() == View.VISIBLE) {
                // A show that is queued or running is cancelled so it cannot undo the hide.
                if (showScheduled) {
                    if (showAnimator != null) {
                        showAnimator.cancel();
                    }
                    handler.removeCallbacks(updateBarRunnable);
                }
                // Prevents starting the hide animation twice.
                if (!hidden) {
                    hideLoginNotify();
                    hidden = true;
                }
            }
        }
    }

    /**
     * Shared by onResume and onRefreshPlayers; it does nothing before the list is built.
     */
    private void refreshAdapter(){
        if(onlinePlayerAdapter != null){
            onlinePlayerAdapter.setServerTime(System.currentTimeMillis());
            onlinePlayerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showHeadLine(MessageHeadLineBean res) {
        if (headLineAdapter != null) {
            headLineAdapter.onHeadLine(res);
        }
    }

    @Override
    public void onPageRefresh() {
    }
}
