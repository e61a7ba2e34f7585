/*
 * Shows the chat conversation list inside a tab, with a header holding a notification prompt, a
 * banner and a horizontal row of recommended users, built only outside debug builds. initData
 * attaches the presenter, then initViews builds the refresh layout, the list, the header and the
 * first loads, then begin wires item clicks and the empty view. Conversation, banner and user data
 * arrive through contract callbacks such as setConversations, showBanners, showAttentionList and
 * showFansList. Pull-to-refresh, the refresh_msg event and stopRefresh all end in the same refresh
 * listener. EventBus delivers IM connection, incoming message and logout events from onCreate
 * until onDestroy.
 */
package com.cybetra.yami.ui.msg.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemLongClickListener;
import com.garrolia.pick.im.model.UserEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.sxu.shadowdrawable.ShadowDrawable;
import com.quatatec.plus.statistic.contracts.ConversationListContract;
import com.quatatec.plus.statistic.env.EnvironmentSwitcher;
import com.quatatec.plus.statistic.im.ChatLauncher;
import com.quatatec.plus.statistic.im.MessageManager;
import com.quatatec.plus.statistic.notification.NotificationUtils;
import com.quatatec.plus.statistic.presenter.ConversationListPresenter;
import com.quatatec.plus.statistic.util.CollectionUtil;
import com.cybetra.yami.R;
import com.cybetra.yami.common.extra.base.CustomLoadMoreView;
import com.cybetra.yami.common.extra.base.EmptyView;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.widget.banner.MZBannerView;
import com.cybetra.yami.common.widget.dialog.PromptDialog;
import com.cybetra.yami.ui.app.App;
import com.cybetra.yami.ui.community.adapter.BannerViewCreator;
import com.cybetra.yami.ui.home.bean.BannerBean;
import com.cybetra.yami.ui.home.widget.tabbar.BaseTabFragment;
import com.cybetra.yami.ui.msg.adapter.ConversationAdapter;
import com.cybetra.yami.ui.msg.fragment.dialog.RecommendUserDialog;
import com.cybetra.yami.ui.user.bean.AttentionAndFansBean;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 消息列表界面
 */
public class ConversationListFragment extends BaseTabFragment<ConversationListPresenter> implements ConversationListContract.View2 {
    /**
     * Package-private so MessageListHandler can scroll it to the top after a redraw.
     */
    RecyclerView recyclerView;
    /**
     * Built by createAdapter in initViews and null until then, which is why onRefreshComplete and
     * setConversations check it; MessageListHandler also reads it directly.
     */
    protected ConversationAdapter adapter;

    private SmartRefreshLayout refreshLayout;
    /**
     * Created only inside createHeaderView, so it stays null in debug builds; showAttentionList's
     * null check on recommendRecyclerView keeps it from being used then.
     */
    private BaseQuickAdapter recommendAdapter;

    private RecyclerView recommendRecyclerView;

    // 通知开启
    private RelativeLayout notifyLayout;
    private ImageView notifyIcon;
    private MZBannerView bannerView;

    /**
     * Pixel width of one recommended-user card, set in initData to a quarter of the screen width
     * and read by RecommendUserAdapter on every bind. For a 1080 px screen it is 270, so four
     * cards fit across.
     */
    float itemWidth;

    /**
     * Bound to the main looper so its work runs on the UI thread: message 1 redraws the list and
     * scrolls to the top when rows exist, and message 2 calls loadConversations(0).
     */
    Handler uiHandler = new MessageListHandler(this, Looper.getMainLooper());

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_list_recyclerview;
    }

    public static ConversationListFragment newInstance() {
        ConversationListFragment fragment = new ConversationListFragment();
        return fragment;
    }

    /**
     * Inflates the header and fills notifyLayout, notifyIcon, bannerView and
     * recommendRecyclerView. It is only called outside debug builds, so these fields stay null
     * otherwise and each later use checks for that.
     */
    private View createHeaderView() {
        View headerView = View.inflate(mContext, R.layout.head_view_message, null);
        notifyLayout = headerView.findViewById(R.id.fl_notify);
        notifyIcon = headerView.findViewById(R.id.iv_open_notify);
        bannerView = headerView.findViewById(R.id.msg_banner_view);
        // Must follow the assignment of notifyLayout, since updateNotifyVisibility does nothing
        // while that field is null.
        updateNotifyVisibility();

        // Gives the notification card a rounded background and a shadow, both sized from 4 dp
        // converted to pixels.
        ShadowDrawable.setShadowDrawable(notifyLayout, Color.parseColor("#ffffff")
                , DensityUtils.dp2px(mContext, 4.0F), Color.parseColor("#66D9DADD"), DensityUtils.dp2px(mContext, 4.0F),
                2, 4);

        headerView.findViewById(R.id.ivCloseNotify).setOnClickListener(v -> {
            // Persisting the flag keeps the prompt hidden on later resumes, because
            // updateNotifyVisibility reads it each time.
            VoicePreferences.putBoolean2(mContext, "HIDE_MESSAGE_NOTIFY", true);
            notifyLayout.setVisibility(View.GONE);
        });

        notifyIcon.setOnClickListener(new OpenNoticeClickListener(this));

        recommendRecyclerView = headerView.findViewById(R.id.rv_recommend);
        recommendRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Nested scrolling is off so swipes in this horizontal row are not handed to the enclosing
        // vertical list.
        recommendRecyclerView.setNestedScrollingEnabled(false);
        recommendRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recommendAdapter = new RecommendUserAdapter(this, R.layout.item_recommend_user_layout);
        recommendRecyclerView.setAdapter(recommendAdapter);
        return headerView;
    }

    /**
     * The prompt shows only when system notifications are off and the user has not closed it; if
     * either holds it is GONE. Example: notifications off and never closed gives VISIBLE, and
     * turning notifications on in system settings hides it at the next onResume.
     */
    private void updateNotifyVisibility() {
        if (notifyLayout != null) {
            boolean hide = VoicePreferences.getBoolean(mContext, "HIDE_MESSAGE_NOTIFY", false);
            boolean isOpen = NotificationUtils.isNotificationEnabled(getActivity());
            notifyLayout.setVisibility(isOpen || hide ? View.GONE : View.VISIBLE);
        }
    }

    public ConversationAdapter createAdapter() {
        return new ConversationAdapter();
    }


    public void initViews() {
        refreshLayout = mRootView.findViewById(com.hhd.qmgame.R.id.refreshLayout);
        refreshLayout.setEnableLoadMore(false);
        // Every pull reloads conversations from 0; banner and recommendation data are reloaded
        // too, but only outside debug builds, where the header that shows them exists.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            if (!EnvironmentSwitcher.isDebugBuild){
                mPresenter.loadBannerData();
                mPresenter.loadRecommendData();
            }
            mPresenter.loadConversations(0);
        });
        // Gives the refresh layout all leftover height when its parent is a LinearLayout; the cast
        // relies on such a parent handing out LinearLayout.LayoutParams.
        if (refreshLayout.getParent() instanceof LinearLayout) {
            ViewGroup.LayoutParams params = refreshLayout.getLayoutParams();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) params;
            layoutParams.weight = 1.0f;
        }
        recyclerView = mRootView.findViewById(R.id.base_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        //刷新集合  和更多
        adapter.setLoadMoreView(new CustomLoadMoreView());

        if (!EnvironmentSwitcher.isDebugBuild) {
            mPresenter.loadBannerData();
            mPresenter.loadRecommendData();
        }
        {
            // Keeps the header visible while the empty view shows, so the prompt and banner stay
            // on an empty list.
            adapter.setHeaderAndEmpty(true);
            if (!EnvironmentSwitcher.isDebugBuild) {
                adapter.addHeaderView(createHeaderView());
            }
        }
        // Runs last, after the adapter exists, since setConversations writes its results into it.
        mPresenter.initConversationData();

    }

    @Override
    public void onRefreshComplete() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * 展示空view
     */
    public void showEmptyView() {
        EmptyView emptyView = new EmptyView(mContext);
        emptyView.setEmptyImage(R.drawable.ic_empty_no_data_new).setEmptyText("暂时没有消息");
        adapter.setEmptyView(emptyView);
    }


    @Override
    public void begin() {
        setLoading(false);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the fragment's own adapter field, which the listener parameter of the same
                // name hides; the null check covers positions that map to no item.
                Conversation conv = ConversationListFragment.this.adapter.getItem(position);
                if (conv != null) {
                    String targetId = conv.getTargetId();
                    // A conversation with no target id falls back to the sender's user id, which
                    // is then used for both tracking and chat.
                    if (TextUtils.isEmpty(targetId)) {

                        targetId = conv.getSenderUserId();
                    }
                    UserEntity userEntity = MessageManager.getUserInfo(targetId);
                    // Chooses the tracking event by target id; the ids in the two branches marked
                    // 忽略 are not tracked at all, but every branch still reaches the chat launch
                    // below.
                    if (TextUtils.equals(targetId, "1810201521499459795")) {//系统
                        TrackUtils.trackClick("system_message_click", "系统消息点击", "message_page", "message_page");
                    } else if (TextUtils.equals(targetId, "1810231738121684156")
                            || TextUtils.equals(targetId, "1809282012067564328")) {
                        //忽略
                    } else if (TextUtils.equals(targetId, "1810231739254693242")) {//订单
                        TrackUtils.trackClick("order_message_click", "订单消息点击", "message_page", "message_page");
                    } else if (TextUtils.equals(targetId, "1809282012067564327")) {
                        //忽略
                    } else {
                        // Any other target is tracked with its id and cached nickname, the
                        // nickname being an empty string when MessageManager has no user for the
                        // id.
                        JSONObject object = new JSONObject();
                        try {
                            object.put("voice_actor_id", targetId);
                            object.put("voice_actor_nickname", userEntity == null ? "" : userEntity.getName());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        TrackUtils.trackClick("chat_voice_actor_click", "聊天消息点击", "message_page", "message_page",
                                object);
                    }
                    // Opens chat for each non-null conversation; without cached user info the
                    // title is 未知用户 and the portrait empty.
                    ChatLauncher.startChat(getContext(),
                            userEntity == null ? "未知用户" : userEntity.getName(),
                            targetId,
                            userEntity == null ? "" : userEntity.getPortrait());
                }
            }
        });
        //对话长按
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                PromptDialog.builder(getContext())
                        .setTitle("提示", R.color.color_111111, R.dimen.dimen_18sp)
                        .setContent("确认要删除这个会话吗？", R.color.color_262626, R.dimen.dimen_15sp)
                        .setContentPadding(R.dimen.dimen_20dp, R.dimen.dimen_8dp, R.dimen.dimen_20dp, R.dimen.dimen_20dp)
                        .setContentGravity(Gravity.CENTER)
                        .setConfirmStyle(R.dimen.dimen_16sp,R.color.color_FF5D00,R.color.white)
                        .setConfirmButton("确定", (dialog, which) -> {
                            // Looks the row up again at confirm time with the position captured at
                            // long press, and asks the presenter to remove it only if that
                            // position still maps to an item.
                            Conversation conv = ConversationListFragment.this.adapter.getItem(position);
                            if (conv != null) {
                                mPresenter.removeConversation(position, conv.getTargetId());
                                dialog.dismiss();
                            }
                            dialog.dismiss();
                        })
                        .setCancelStyle(R.dimen.dimen_16sp,R.color.color_727375,R.color.color_FFFFFF)
                        .setCancelButton("取消", (dialog, which) -> {
                            dialog.dismiss();
                        }).build().showDialog();

                // Returning true marks the long press as handled.
                return true;
            }
        });
        // With setHeaderAndEmpty(true) this view shows below the header whenever the data is
        // empty.
        showEmptyView();
    }

    @Override
    public void countTime(long incrementInMillis) {
        super.countTime(incrementInMillis);
    }

    @Override
    public void onUnreadCountChanged(int count) {

    }

    /**
     * 更新数据
     *
     * @param clear
     * @param conversationList
     */
    public void updateConversations(boolean clear, List<Conversation> conversationList) {
        int count = conversationList == null ? 0 : conversationList.size();
        //首页和下拉刷新
        if (clear) {
            //将数据替换到adapter
            this.adapter.setNewData(conversationList);
            // A first page or pull-to-refresh replaces all rows, turns adapter paging back on and
            // ends the pull animation; an appended page only adds rows when it has any.
            this.adapter.setEnableLoadMore(true);
            refreshLayout.finishRefresh();
        } else {
            if (count > 0) {
                this.adapter.addData(conversationList);
            }
        }
        // A page under 40 rows is taken as the last one and ends paging; 40 or more leaves it
        // open. Example: 25 rows end it, 40 do not. clear is passed to loadMoreEnd, so a first
        // page and an appended page end differently.
        if (count < 40) {
            adapter.loadMoreEnd(clear);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void setUnreadCounts(Map<String, Integer> unreadCounts) {

    }

    @Override
    public ConversationAdapter getAdapter() {
        return adapter;
    }


    @Override
    public void setUnreadBadge(int index) {
        // Removes the row only when index is below the data count, so an out-of-range index
        // changes nothing.
        if (index < adapter.getDataCount()) {
            adapter.remove(index);
        }
    }


    @Override
    public void showBanners(List<BannerBean> list) {
        // Debug builds never build the header, so there is no banner to fill.
        if (EnvironmentSwitcher.isDebugBuild) {
            return;
        }
        if (bannerView != null) {
            if (!CollectionUtil.isEmpty(list) && list.size() > 0) {
                bannerView.setVisibility(View.VISIBLE);
                int screenWith = ScreenUtils.getScreenWidth();
                // Height keeps a 351:73 ratio to the screen width minus 12 dp on each side.
                // Example: a 1080 px screen at 3x density gives width 1080 - 72 = 1008 and height
                // 1008 * 73 / 351 = 209 after truncation.
                int width = screenWith - DensityUtils.dp2px(mContext, 12.0F) * 2;
                int height = (int) (width * 73.0f / 351);

                // The view is laid out at full screen width; only its height comes from the inset
                // width.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWith, height);
                params.topMargin = DensityUtils.dp2px(5);
                bannerView.setLayoutParams(params);

                // A single page neither loops nor shows an indicator; two or more do both.
                if (list.size() == 1) {
                    bannerView.setCanLoop(false);
                    bannerView.setIndicatorVisible(false);
                } else {
                    bannerView.setCanLoop(true);
                    bannerView.setIndicatorVisible(true);
                }
                bannerView.setPages(list, () -> new BannerViewCreator());
            } else {
                bannerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initData() {
        // Attached before initViews, which already calls the presenter for the first loads.
        mPresenter.attachView(this);
        itemWidth = DensityUtils.getScreenWidth(App.getAppContext()) / 4.0f;
        // 给recyclerView添加条目点击事件
        // 启动初始化和启动分页
        initViews();
        // begin must follow initViews because it sets listeners and the empty view on the adapter
        // built there.
        begin();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the tagged subscribers below receive events
        // for the fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        TrackUtils.onPageEnd("message_view_page", "浏览消息页面", "message_page", "message_page");
    }

    @Subscriber(tag = "rc_connect_success")
    public void onRCConnectSuccess(String token) {
        mPresenter.onImConnected(token);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each return only for a logged-in user with a presenter present.
        if (mPresenter != null && UserSessionManager.isLoggedIn() ) {
            mPresenter.refreshOnResume();
        }
        TrackUtils.onPageStart("message_view_page", "浏览消息页面", "message_page");
        // Rechecks the prompt in case notification settings changed while the page was away.
        updateNotifyVisibility();

    }

    @Override
    public void onPageLoaded(int menuId) {

    }

    @Subscriber(tag = "EVENT_LOGIN_OUT")
    public void onUserLoginOut(Bundle msg) {
        getAdapter().clearData();
    }

    @Override
    public void showAttentionList(List<AttentionAndFansBean> attentionList) {
        // The row shows only for a non-empty list; a null or empty list hides it, and the null
        // check covers debug builds where the header was never built.
        if (recommendRecyclerView != null && attentionList != null && attentionList.size() > 0) {
            recommendRecyclerView.setVisibility(View.VISIBLE);
            recommendAdapter.setNewData(attentionList);
        } else {
            if (recommendRecyclerView != null) {
                recommendRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showFansList(List<AttentionAndFansBean> fansList) {
        // The fans dialog opens only for a non-empty list.
        if (fansList != null && fansList.size() > 0) {
            RecommendUserDialog dialog = new RecommendUserDialog(fansList);
            dialog.show(getChildFragmentManager(), "RecommendUserDialog");
        }
    }


    @Override
    public void stopRefresh(int type) {
        // Starts an immediate auto refresh, which runs the listener set in initViews, unless one
        // is already running, so two reloads do not overlap.
        if (refreshLayout != null && mPresenter != null &&
                refreshLayout.getState() != RefreshState.Refreshing) {
            refreshLayout.autoRefresh(0);
        }
    }

    @Override
    public void setLoading(boolean show) {

    }

    @Override
    public void setConversations(List<Conversation> conversationList, boolean clear) {
        if (adapter != null) {
            updateConversations(clear, conversationList);
        }
        refreshLayout.finishRefresh();
    }

    @Override
    public ViewGroup getContainerView() {
        // Returns the list's grandparent; the cast fails if that view is not a ViewGroup.
        return (ViewGroup) recyclerView.getParent().getParent();
    }

    @Subscriber(tag = "im_receive_message")
    public void receiveMessage(Message msg) {
        mPresenter.onReceiveMessage(msg);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Page-view tracking follows tab visibility as well as onResume and onPause.
        if (isVisibleToUser) {
            TrackUtils.onPageStart("message_view_page", "浏览消息页面", "message_page");
        } else {
            TrackUtils.onPageEnd("message_view_page", "浏览消息页面", "message_page", "message_page");
        }
    }

    @Subscriber(tag = "refresh_msg")
    public void refreshMsg(String msg) {
        // autoRefresh runs the same listener as a manual pull, reloading conversations from 0.
        refreshLayout.autoRefresh();
    }
}
