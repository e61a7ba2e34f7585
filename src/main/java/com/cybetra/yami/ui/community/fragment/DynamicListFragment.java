/*
 * Shows a paged list of community posts of one type (follow, recommend or newest), fixed by the
 * factory arguments and switchable by the tab methods. loadData asks DynamicListPresenter for a
 * page using the loadTime cursor, and onDataLoaded fills the adapter, updates load-more and the
 * end footer, and stores the next cursor. A loading flag keeps requests from overlapping. One
 * shared video player is moved into the visible video item for muted autoplay on Wi-Fi, driven by
 * the scroll, attach and layout listeners and by resume. initData must run before loading, since
 * it creates the adapter, the player and the refresh listener (parentListener set to this).
 */
package com.cybetra.yami.ui.community.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.quatatec.plus.statistic.player.VoicePlayer;
import com.quatatec.plus.statistic.config.PageConfig;
import com.quatatec.plus.statistic.contract.DynamicListContract;
import com.quatatec.plus.statistic.presenter.DynamicListPresenter;
import com.quatatec.plus.statistic.refresh.RefreshController;
import com.quatatec.plus.statistic.util.EventPoster;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.quatatec.plus.statistic.display.DensityUtil;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment2;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.widget.nine.bean.ImageViewInfo;
import com.cybetra.yami.common.widget.others.FixLinearLayoutManager;
import com.cybetra.yami.ui.community.activity.DynamicDetailsFromVideoActivity;
import com.cybetra.yami.ui.community.adapter.DynamicListAdapter;
import com.cybetra.yami.ui.community.model.CmrResourceItemModel;
import com.cybetra.yami.ui.community.model.DynamicHomeOutModel;
import com.cybetra.yami.ui.community.model.DynamicItemModel;
import com.cybetra.yami.ui.community.utils.DynamicDateUtils;
import com.cybetra.yami.ui.community.widget.EmptyControlVideo;
import com.cybetra.yami.ui.home.activity.PersonalHomePageActivity;
import com.cybetra.yami.ui.user.bean.User;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class DynamicListFragment extends BaseFragment2<DynamicListPresenter>
        implements DynamicListContract.View, RefreshController {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.stub_view)
    View mStubView;

    /**
     * Type codes sent to the presenter; the string values do not follow the tab index order used
     * in selectTab methods.
     */
    private static final String EXTRA_TYPE = "extra_type";
    private static final String TYPE_FOLLOW = "1";
    private static final String TYPE_RECOMMEND = "2";
    private static final String TYPE_NEWEST = "3";

    /**
     * Overwritten from the arguments in initData and by the selectTab methods.
     */
    String dynamicType = TYPE_FOLLOW;
    /**
     * Stays empty in this class; onDataLoaded compares it with the logged-in customer id to pick
     * the empty-list text.
     */
    private String currentUserId = "";

    /**
     * Set true just before a request and cleared in onDataLoaded; while true, loadData ignores
     * calls.
     */
    private boolean loading;
    /**
     * Paging cursor copied from each non-null result list; it is null until the first such result,
     * which makes load-more stop at once.
     */
    private String loadTime;
    DynamicListAdapter adapter;
    FixLinearLayoutManager layoutManager;
    private EmptyControlVideo videoPlayer;
    int videoViewId;
    /**
     * Position currently holding the player, or -1 for none; pause and resume reset it so the same
     * item can be attached again.
     */
    double playingPosition = -1;
    private ImageView thumbnailView;
    /**
     * Receives finishRefresh, finishLoadMore, setLoadMoreEnabled and autoRefresh; initData points
     * it at this fragment.
     */
    private RefreshController parentListener;
    String tabTitle = "";

    /**
     * A load-more with no cursor yet does not call the presenter. It stops both refresh
     * animations, turns load-more off and shows the end footer, removing old footers first so only
     * one remains. Otherwise it shows the loading page only when the list is empty and requests a
     * page with the current cursor.
     */
    final void loadData(boolean refresh) {
        if (loading) {
            return;
        }
        if (!refresh) {
            if (TextUtils.isEmpty(loadTime)) {
                adapter.removeAllFooterView();
                parentListener.finishRefresh();
                parentListener.finishLoadMore();
                parentListener.setLoadMoreEnabled(false);
                adapter.addFooterView(createFooterView());
                return;
            }
        }
        if (adapter.getData().size() == 0) {
            showStateView(R.id.loading_page_ly);
        }
        loading = true;
        parentListener.setLoadMoreEnabled(true);
        mPresenter.loadDynamicList(refresh, loadTime, dynamicType, currentUserId);

    }

    public static DynamicListFragment newNewestFragment() {
        return newInstance(TYPE_NEWEST);
    }

    public static DynamicListFragment newRecommendFragment() {
        return newInstance(TYPE_RECOMMEND);
    }

    public static DynamicListFragment newFollowFragment() {
        return newInstance(TYPE_FOLLOW);
    }

    private View createFooterView() {
        return View.inflate(getContext(), R.layout.home_recycle_footer, null);
    }

    final void refreshData() {
        loadData(true);
    }

    /**
     * Puts the type code in the fragment arguments, which initData reads back; a fragment built
     * without them would have no arguments to read there.
     */
    private static DynamicListFragment newInstance(String dyType) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TYPE, dyType);
        DynamicListFragment fragment = new DynamicListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamic_list;
    }

    /**
     * Returns early when not on Wi-Fi, when this position already holds the player, or when the
     * item view, its videoContent container or its ivCv image is missing. The player is detached
     * from its previous parent before these view checks, so an early return leaves it detached.
     * Only items with dyType 3 get the player; other items still record the position so repeated
     * calls for it stop early.
     */
    public void autoPlayVideo(int pos) {
        if (NetworkUtils.getNetworkType() != NetworkUtils.NetworkType.NETWORK_WIFI) {
            return;
        }
        if (playingPosition == pos) {
            return;
        }
        DynamicDateUtils.removeFromParent(videoPlayer);
        View itemView = layoutManager.findViewByPosition(pos);
        if (itemView == null) {
            return;
        }
        // The cast assumes videoContent is a ConstraintLayout; any other type throws
        // ClassCastException.
        ViewGroup container = (ConstraintLayout) itemView.findViewById(R.id.videoContent);
        if (container == null) {
            return;
        }
        ImageView mCurrentItemSmallImageView = itemView.findViewById(R.id.ivCv);
        if (mCurrentItemSmallImageView == null) {
            return;
        }
        if (pos < adapter.getData().size()) {
            DynamicItemModel item = adapter.getData().get(pos);
            if (item.dyType == 3) {
                container.addView(videoPlayer);
                // Height 0 lets dimensionRatio derive the height from the width.
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                        DensityUtil.dp2px(mContext, 140), 0);
                params.leftToLeft = 0;
                params.topToTop = 0;
                // Width is 140dp when the proportion is above 1 or exactly 0, and 232dp for
                // proportions between 0 and 1.
                if (item.imgProportion > 1.0) {
                    params.width = DensityUtil.dp2px(mContext, 140);
                } else if (item.imgProportion == 0.0) {
                    params.width = DensityUtil.dp2px(mContext, 140);
                } else {
                    params.width = DensityUtil.dp2px(mContext, 232);
                }
                // Ratio is width:height, e.g. proportion 1.5 gives "100:150.0", so the height is
                // 1.5 times the width. A proportion of 0 falls back to square.
                if (item.imgProportion != 0.0) {
                    params.dimensionRatio = "100:" + item.imgProportion * 100.0;
                } else {
                    params.dimensionRatio = "1:1";
                }
                videoPlayer.setLayoutParams(params);
                ImageLoader.load(thumbnailView, item.thumbnailUrl, 0, 0, 280);
                videoPlayer.setUp(item.url, true, "");
                videoPlayer.setData(item);
                // Mute is set on the shared GSYVideoManager instance before playback starts.
                com.shuyu.gsyvideoplayer.GSYVideoManager.instance().setNeedMute(true);
                videoPlayer.startPlayLogic();
                Log.d("TAG", "autoPlayVideo: " + item.url + " position " + pos);
                playingPosition = pos;
            } else {
                playingPosition = pos;
            }
        }
    }

    /**
     * Tab index 0 maps to follow, 1 to newest and 2 to recommend; any other index keeps the
     * current type. It then loads the next page with the existing cursor.
     */
    public void selectTabLoadMore(int index) {
        switch (index) {
            case 0:
                dynamicType = TYPE_FOLLOW;
                break;
            case 1:
                dynamicType = TYPE_NEWEST;
                break;
            case 2:
                dynamicType = TYPE_RECOMMEND;
                break;
        }
        loadData(false);
    }

    /**
     * Same index mapping as selectTabLoadMore, but it reloads from the start.
     */
    public void selectTabRefresh(int index) {
        switch (index) {
            case 0:
                dynamicType = TYPE_FOLLOW;
                break;
            case 1:
                dynamicType = TYPE_NEWEST;
                break;
            case 2:
                dynamicType = TYPE_RECOMMEND;
                break;
        }
        refreshData();
    }

    /**
     * The player and its generated id are created only once, so repeated calls reuse them.
     * parentListener is set to this fragment, so refresh state goes to its own SmartRefreshLayout.
     * The type must come from the arguments before the tab title is chosen. The page source for
     * tracking depends on whether the host is PersonalHomePageActivity.
     */
    @Override
    public void initData() {
        mPresenter.attachView(this);
        Context context = getContext();
        if (videoPlayer == null) {
            videoPlayer = new EmptyControlVideo(mContext);
            videoViewId = View.generateViewId();
            videoPlayer.setId(videoViewId);
        }
        //下拉刷新
        mRefresh.setOnRefreshLoadMoreListener(new DynamicListRefreshListener(this));
        setParentListener(this);
        // Opens the video detail screen for the player's current item, but only when the adapter
        // has a click listener set.
        videoPlayer.setOnNewClickListener(v -> {
            if (adapter.getListener() != null) {
                DynamicDetailsFromVideoActivity.start(getContext(), videoPlayer.getItem().dyId + "", true, -1, videoPlayer.getItem().imgProportion);
            }
        });

        thumbnailView = new ImageView(mContext);
        videoPlayer.setThumbImageView(thumbnailView);
        videoPlayer.setLooping(true);
        dynamicType = getArguments().getString(EXTRA_TYPE);
        layoutManager = new FixLinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new DynamicListAdapter();
        if (getActivity() instanceof PersonalHomePageActivity) {
            adapter.setPageSource("voice_actor_details_page");
        } else {
            adapter.setPageSource("dynamic_page");
        }
        mRecyclerView.setAdapter(adapter);
        if (TextUtils.equals(dynamicType, TYPE_FOLLOW)) {
            tabTitle = "关注";
        } else if (TextUtils.equals(dynamicType, TYPE_RECOMMEND)) {
            tabTitle = "热门";
        } else if (TextUtils.equals(dynamicType, TYPE_NEWEST)) {
            tabTitle = "最新";
        }
        adapter.setOnClickListener(new DynamicItemActionListener(this));
        mRecyclerView.addOnChildAttachStateChangeListener(new DynamicChildAttachListener(this));

        mRecyclerView.addOnScrollListener(new VideoScrollListener(this));

    }

    @Override
    protected void onRefreshData() {
        refreshData();
    }

    /**
     * Stops voice playback and pauses the video, then clears playingPosition so the next autoplay
     * attaches the player even at the same position.
     */
    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        VoicePlayer.getInstance().stop();
        videoPlayer.onVideoPause();
        playingPosition = -1;
    }

    /**
     * After resuming, scans the data from index 0 with the shared visibleRect to pick an item to
     * autoplay.
     */
    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        VoicePlayer.getInstance().stop();
        videoPlayer.onVideoResume();
        playingPosition = -1;
        List<DynamicItemModel> data = adapter.getData();
        DynamicDateUtils.findAutoPlayPosition(dynamicType, data, 0, layoutManager, visibleRect,
                new FragmentScrollCallback(this));
    }

    @Override
    public void finishRefresh() {
        mRefresh.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        mRefresh.finishLoadMore();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageConfig.setType(8);
        // Both @Subscriber methods below rely on this registration, as in PersonalHomeDynamicFragment.
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters before releasing the player so subscriber callbacks cannot run on a released
     * fragment; the player is detached from its row first.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        DynamicDateUtils.removeFromParent(videoPlayer);
        videoPlayer.release();
    }

    /**
     * Only the newest list reloads after a post is sent, through parentListener's autoRefresh.
     */
    @Subscriber(tag = "ON_DY_SEND_SUCCESS")
    public void onDySendSucess(Object o) {
        if (TextUtils.equals(dynamicType, TYPE_NEWEST)) {
            parentListener.autoRefresh();
        }
    }

    /**
     * Ends the tracking page that matches the current type; an unknown type tracks nothing.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (TextUtils.equals(dynamicType, TYPE_FOLLOW)) {
            TrackUtils.onPageEnd("follow_dynamic_view_page", "浏览动态关注详情页面",
                    "dynamic_page", "dynamic_page");
        } else if (TextUtils.equals(dynamicType, TYPE_RECOMMEND)) {
            TrackUtils.onPageEnd("recommend_dynamic_view_page", "浏览动态推荐详情页",
                    "dynamic_page", "dynamic_page");
        } else if (TextUtils.equals(dynamicType, TYPE_NEWEST)) {
            TrackUtils.onPageEnd("new_dynamic_view_page", "浏览动态最新详情页",
                    "dynamic_page", "dynamic_page");
        }
    }

    /**
     * Starts the tracking page that onPause later ends for the same type.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.equals(dynamicType, TYPE_FOLLOW)) {
            TrackUtils.onPageStart("follow_dynamic_view_page", "浏览动态关注详情页面",
                    "dynamic_page");
        } else if (TextUtils.equals(dynamicType, TYPE_RECOMMEND)) {
            TrackUtils.onPageStart("recommend_dynamic_view_page", "浏览动态推荐详情页",
                    "dynamic_page");
        } else if (TextUtils.equals(dynamicType, TYPE_NEWEST)) {
            TrackUtils.onPageStart("new_dynamic_view_page", "浏览动态最新详情页",
                    "dynamic_page");
        }
    }

    /**
     * A login event reloads the list from the start.
     */
    @Subscriber(tag = "EVENT_LOGIN_IN")
    public void userLogin(User user) {
        refreshData();
    }

    /**
     * For each post that has resources, appends one ImageViewInfo per resource url and sets its
     * date label. Posts without resources get neither. Items are changed in place, and existing
     * image lists are appended to rather than replaced.
     */
    private void buildImageInfos(List<DynamicItemModel> rows) {
        for (DynamicItemModel item : rows) {
            if (item.cmrResourceList != null && item.cmrResourceList.size() > 0) {
                for (CmrResourceItemModel image : item.cmrResourceList) {
                    ImageViewInfo imageViewInfo = new ImageViewInfo();
                    imageViewInfo.url = image.url;
                    item.imageViewInfoList.add(imageViewInfo);
                    item.dateLabel = DynamicDateUtils.formatDateLabel(item.createTime);
                }
            }
        }
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        mRefresh.setEnableLoadMore(enabled);
    }

    public void setParentListener(RefreshController parentListener) {
        this.parentListener = parentListener;
    }

    /**
     * Skipped when the view is not bound or a refresh is already running; 0 means no delay.
     */
    @Override
    public void autoRefresh() {
        if (mRefresh != null) {
            if (mRefresh.getState() != RefreshState.Refreshing) {
                mRefresh.autoRefresh(0);
            }
        }
    }

    /**
     * Handles a page from the presenter. It first sets the empty view, stops both animations and
     * clears footers. A refresh replaces the data and a load-more appends. A page of 10 or more
     * rows keeps load-more on. For example, 7 rows turn load-more off and add the end footer only
     * if the adapter now holds more than 4 items. A null result only resets the loading state.
     */
    @Override
    public void onDataLoaded(boolean refresh, DynamicHomeOutModel result) {
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.dynamic_empty_view, null, false);
        TextView tv = emptyView.findViewById(R.id.empty_title_tv);
        // Own-profile lists get the first empty text, any other user's lists the second.
        if (UserSessionManager.getCustomerId().equals(currentUserId)) {
            tv.setText(getString(R.string.txt_dynamic_list_empty));
        } else {
            tv.setText(getString(R.string.txt_dynamic_list_empty2));
        }
        adapter.setEmptyView(emptyView);
        parentListener.finishRefresh();
        parentListener.finishLoadMore();
        adapter.removeAllFooterView();
        if (result != null) {
            if (result.list != null) {
                buildImageInfos(result.list);
                if (refresh) {
                    adapter.setNewData(result.list);
                } else {
                    adapter.addData(result.list);
                }
                boolean hasMore = result.list.size() >= 10;
                parentListener.setLoadMoreEnabled(hasMore);
                if (!hasMore) {
                    if (adapter.getData().size() > 4) {
                        adapter.addFooterView(createFooterView());
                    }
                }
                // The cursor only advances when a list is returned, so a null list leaves the next
                // request on the previous cursor.
                loadTime = result.loadTime;
            } else {
                parentListener.setLoadMoreEnabled(false);
                if (adapter.getData().size() > 4) {
                    adapter.addFooterView(createFooterView());
                }
            }
            // An empty or null count is sent as "0".
            EventPoster.post("personal_dynamic_count", TextUtils.isEmpty(result.count) ? "0" : result.count);
        }
        // Cleared whatever the result, so loadData accepts the next request.
        loading = false;
        hideStateView();

        // "1" is the follow type.
        if (TextUtils.equals("1", dynamicType)) {
            //清除未读小红点
            EventPoster.post("EVENT_COMMUNITY_TAB_DOT", false);
        }
        if (mRecyclerView != null) {
            // A new global layout listener is registered after every load.
            mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new VideoGlobalLayoutListener(this));
        }

    }

    /**
     * Reused for item visibility checks so each autoplay scan does not allocate a new Rect.
     */
    final Rect visibleRect = new Rect();
}
