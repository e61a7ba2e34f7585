/*
 * Shows a customer's posts in a RecyclerView whose first row is a profile header item, pages
 * through the presenter with a cursor, and autoplays one shared, muted video player inside the
 * visible video row. initView builds the player, adapter and listeners, then starts the first
 * load. onDynamicListLoaded receives each page, inserts the header on refresh, stores the next
 * cursor and schedules an autoplay check after layout. The scroll, layout and child-attach helpers
 * in this package read and write the package-private fields adapter, layoutManager, dynamicType,
 * visibleRect, videoViewId and lastPlayPosition.
 */
package com.cybetra.yami.ui.community.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.garrolia.pick.core.widget.radius.RadiusTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatatec.plus.statistic.community.DynamicPresenter;
import com.quatatec.plus.statistic.contract.DynamicListContract;
import com.quatatec.plus.statistic.display.DensityUtil;
import com.quatatec.plus.statistic.page.PageRecorder;
import com.quatatec.plus.statistic.util.EventPoster;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.quatatec.plus.statistic.player.VoicePlayer;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment2;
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
import com.cybetra.yami.ui.home.bean.CustomerHomeBean;
import com.cybetra.yami.ui.user.bean.User;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 个人主页动态列表
 */
public class PersonalHomeDynamicFragment extends BaseFragment2<DynamicPresenter> implements DynamicListContract.DynamicListView {

    /**
     * Passed as the type to every list request and to each checkAutoPlay call.
     */
    private static final String DEFAULT_TYPE = "4";

    /**
     * Bundle key written by buildInstance and read in initView.
     */
    private static final String EXTRA_CUSTOMER_ID = "extra_customer_id";

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.stub_view)
    View mStubView;

    private String customerId;

    CustomerHomeBean customerHomeBean;

    DynamicListAdapter adapter;

    FixLinearLayoutManager layoutManager;

    String dynamicType = DEFAULT_TYPE;

    /**
     * 上一次自动播放的位置
     */
    double lastPlayPosition = -1;

    /**
     * Generated once for the shared player so that row listeners can find it with findViewById
     * inside whichever row currently holds it.
     */
    int videoViewId;

    String pageTitle = "个人主页";

    /**
     * Scratch rectangle handed to each checkAutoPlay call from this fragment and its listeners.
     */
    final Rect visibleRect = new Rect();

    /**
     * One player that is moved between video rows instead of one player per row.
     */
    private EmptyControlVideo videoPlayer ;

    private ImageView thumbView ;

    /**
     * Cursor for the next page, taken from the last response's loadTime; an empty value ends
     * load-more.
     */
    private String pageCursor;

    /**
     * True from a request until its response arrives; blocks overlapping loads.
     */
    private boolean loading;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_dynamic_list;
    }


    @Override
    public void initView() {
        mPresenter.attachView(this);
        Context context= getContext();
        // The player is created only once, so a repeated initView keeps the same player and id.
        if (videoPlayer==null){
            videoPlayer = new EmptyControlVideo(mContext);
            videoViewId = View.generateViewId();
            videoPlayer.setId(videoViewId);
        }
        // Opens the details screen for the item last bound with setData, and only when the adapter
        // has a click listener.
        videoPlayer.setOnNewClickListener(v->{
            if (adapter.getListener()!=null){
                DynamicDetailsFromVideoActivity.start(getContext(), videoPlayer.getItem().dyId + "", true, -1,videoPlayer.getItem().imgProportion);
            }
        });
        thumbView =new ImageView(mContext);
        videoPlayer.setThumbImageView(thumbView);
        videoPlayer.setLooping(true);

        // Needs the arguments set by newInstance; without them getArguments() is null.
        customerId = getArguments().getString(EXTRA_CUSTOMER_ID);

        layoutManager = new FixLinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);
        // Turning off change animations lets item updates rebind rows without the default
        // cross-fade.
        if (mRecyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        adapter = new DynamicListAdapter();
        // The page source label depends on the host activity.
        if (getActivity() instanceof PersonalHomePageActivity) {
            adapter.setPageSource("voice_actor_details_page");
        } else {
            adapter.setPageSource("dynamic_page");
        }
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setEnableRefresh(false);
        adapter.setPersonalHome(true);
        adapter.setOnClickListener(new PersonalDynamicItemListener(this));

        //子view添加Recyclerview监听
        mRecyclerView.addOnChildAttachStateChangeListener(new PersonalHomeChildAttachListener(this));
        //视频自动播放监听
        mRecyclerView.addOnScrollListener(new PersonalHomeScrollListener(this));
        mRefreshLayout.setOnRefreshLoadMoreListener(new PersonalHomeRefreshListener(this));
        refreshData();

    }

    @Override
    protected void onFragmentInvisible() {
        super.onFragmentInvisible();
        // Stops voice playback and pauses the video while hidden; the reset lets the same row
        // start again on return.
        VoicePlayer.getInstance().stop();
        videoPlayer.onVideoPause();
        lastPlayPosition=-1;
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        VoicePlayer.getInstance().stop();
        videoPlayer.onVideoResume();
        lastPlayPosition=-1;
        List<DynamicItemModel> data = adapter.getData();
        // Scroll state 0 equals RecyclerView.SCROLL_STATE_IDLE, so the check runs as if scrolling
        // had just stopped.
        DynamicDateUtils.checkAutoPlay(dynamicType, data, 0, layoutManager, visibleRect, new DynamicPlayCallback(PersonalHomeDynamicFragment.this));
    }

    public void hideStubView() {
        if (mStubView != null) {
            mStubView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the tagged @Subscriber methods receive
        // events during that span.
        EventBus.getDefault().register(this);
        PageRecorder.record(8);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Takes the shared player out of any row before releasing it.
        DynamicDateUtils.detachVideo(videoPlayer);
        videoPlayer.release();
    }

    @Subscriber(tag = "ON_DY_SEND_SUCCESS")
    public void onDySendSucess(Object t) {
        // Both events reload the first page.
        mRefreshLayout.autoRefresh(0);
    }

    @Subscriber(tag = "EVENT_LOGIN_IN")
    public void userLogin(User user) {
        mRefreshLayout.autoRefresh(0);
    }

    public static PersonalHomeDynamicFragment newInstance(String customerId) {
        return buildInstance(customerId);
    }

    private static PersonalHomeDynamicFragment buildInstance(String customerId) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_CUSTOMER_ID, customerId);
        PersonalHomeDynamicFragment fragment = new PersonalHomeDynamicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Requests a page unless one is already in flight. A load-more with no cursor means the last
     * page was reached, so it finishes both indicators, disables load-more and appends the end
     * footer without calling the presenter. Load-more stays disabled until onDynamicListLoaded
     * decides from the page size.
     */
    void loadData(boolean refresh) {
        if (loading) {
            return;
        }
        if (!refresh && TextUtils.isEmpty(pageCursor)) {
            adapter.removeAllFooterView();
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setEnableLoadMore(false);
            adapter.addFooterView(createFooterView());
            return;
        }
        // The full loading page is shown only while the list has no rows.
        if (adapter.getData().size()==0){
            showLoadingPage(R.id.loading_page_ly);
        }
        loading = true;
        mRefreshLayout.setEnableLoadMore(false);
        mPresenter.loadDynamicList(refresh, pageCursor, dynamicType, customerId);
    }

    /**
     * Moves the shared player into the row at position and starts it muted. It returns early when
     * not on Wi-Fi, on a repeat of lastPlayPosition, when the row view, its videoContent or ivCv
     * is missing, or when position is past the data.
     */
    public void autoPlayVideo(int position) {
        //非wifi不播放
        if (NetworkUtils.getNetworkType() != NetworkUtils.NetworkType.NETWORK_WIFI) {
            return;
        }

        if (lastPlayPosition==position) {
            return;
        }
        // Detached before the checks below, so an early return leaves no row holding the player.
        DynamicDateUtils.detachVideo(videoPlayer);
        View itemView = layoutManager.findViewByPosition(position);
        if (itemView == null) {
            return;
        }
        ConstraintLayout videoContent = (ConstraintLayout) itemView.findViewById(R.id.videoContent);
        if (videoContent == null) {
            return;
        }
        ImageView ivCv = (ImageView) itemView.findViewById(R.id.ivCv);
        if (ivCv == null) {
            return;
        }
        if (position >= adapter.getData().size()) {
            return;
        }
        DynamicItemModel item = adapter.getData().get(position);
        // Only dyType 3 items get the player; other items record the position so the same position
        // is not processed again.
        if (item.dyType != 3) {
            lastPlayPosition = position;
            return;
        }
        videoContent.addView(videoPlayer);
        // Height 0 with a dimensionRatio lets ConstraintLayout derive height from width.
        // imgProportion 1.5 gives 140dp wide and "100:150.0", so 210dp tall; 0.5 gives 232dp and
        // "100:50.0", so 116dp; 0 gives a 140dp square.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(DensityUtil.dp2px(mContext, 140), 0);
        layoutParams.leftToLeft = ConstraintSet.PARENT_ID;
        layoutParams.topToTop = ConstraintSet.PARENT_ID;
        if (item.imgProportion > 1) {
            layoutParams.width = DensityUtil.dp2px(mContext, 140);
        } else if (item.imgProportion ==Double.parseDouble("0") ) {
            layoutParams.width = DensityUtil.dp2px(mContext, 140);
        } else {
            layoutParams.width = DensityUtil.dp2px(mContext, 232);
        }
        if (item.imgProportion != Double.parseDouble("0")) {
            layoutParams.dimensionRatio = "100:" + item.imgProportion * 100;
        } else {
            layoutParams.dimensionRatio = "1:1";
        }
        videoPlayer.setLayoutParams(layoutParams);
        ImageLoader.loadImage(thumbView,item.thumbnailUrl, 0, 0, 280);
        videoPlayer.setUp(item.url, true, "");
        videoPlayer.setData(item);
        // Mute is set on the global manager before playback starts.
        com.shuyu.gsyvideoplayer.GSYVideoManager.instance().setNeedMute(true);

        videoPlayer.startPlayLogic();
        Log.d("TAG", "autoPlayVideo: "+item.url+" position "+position);

        lastPlayPosition = position;
    }

    @NonNull
    private View createEmptyView() {
        // Builds the no-posts footer; the title differs when customerId is the current user's id,
        // the retry button is hidden and the image sits at vertical bias 0.7.
        View emptyView = View.inflate(getContext(), R.layout.base_empty_view, null);
        TextView tvTitle = emptyView.findViewById(R.id.tv_title);
        RadiusTextView btnRetry = emptyView.findViewById(R.id.btn_retry);
        ImageView imgEmpty = emptyView.findViewById(R.id.img_empty);
        imgEmpty.setImageResource(R.drawable.ic_empty_no_data_new);
        if (TextUtils.equals(customerId, UserSessionManager.getCurrentUserId())) {
            tvTitle.setText("还没有发布动态哦~");
        } else {
            tvTitle.setText("TA还没有发布动态哦~");
        }
        btnRetry.setVisibility(View.GONE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imgEmpty.getLayoutParams();
        layoutParams.verticalBias=0.7f;
        return emptyView;
    }

    private View createFooterView() {
        View footView = View.inflate(getContext(), R.layout.home_recycle_footer, null);
        return footView;
    }

    void refreshData() {
        loadData(true);
    }


    /**
     * Fills each item's imageViewInfoList from its cmrResourceList urls; only items with at least
     * one resource get a dateLabel.
     */
    private void prepareImageInfos(List<DynamicItemModel> list) {
        for (DynamicItemModel item : list) {
            if (item.cmrResourceList != null && item.cmrResourceList.size() > 0) {
                for (CmrResourceItemModel resourceItem : item.cmrResourceList) {
                    ImageViewInfo info = new ImageViewInfo();
                    info.url = resourceItem.url;
                    item.imageViewInfoList.add(info);
                    item.dateLabel = DynamicDateUtils.formatDateLabel(item.createTime);
                }
            }
        }
    }

    @Override
    public void onDynamicListLoaded(boolean refresh, DynamicHomeOutModel outModel) {
        // The empty view's text depends on whether the profile belongs to the current user.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.dynamic_empty_view, null, false);
        TextView tvEmptyTitle = emptyView.findViewById(R.id.empty_title_tv);
        if (UserSessionManager.getCurrentUserId().equals(customerId)) {
            tvEmptyTitle.setText(getString(R.string.txt_dynamic_list_empty));
        } else {
            tvEmptyTitle.setText(getString(R.string.txt_dynamic_list_empty2));
        }
        adapter.setEmptyView(emptyView);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        adapter.removeAllFooterView();
        if (outModel != null) {
            if (outModel.list != null) {
                prepareImageInfos(outModel.list);

                if (refresh) {
                    Log.d("CustomerHomeBean listAA", outModel.list.size()+"  "+(customerHomeBean == null));
                    //加入第一个数据
                    DynamicItemModel customerItem = new DynamicItemModel();
                    customerItem.customerHomeBean = customerHomeBean;
                    outModel.list .add(0,customerItem);
                    Log.d("CustomerHomeBean listBB", outModel.list.size()+"");
                    adapter.setNewData(outModel.list);
                } else {
                    adapter.addData(outModel.list);
                }

                // The inserted header is not counted: a refresh returning 10 posts has size 11,
                // and 11 - 1 = 10 enables load-more, while 7 posts give 7 and disable it.
                boolean isEnd = outModel.list.size() - (refresh ? 1 : 0) >= 10;
                mRefreshLayout.setEnableLoadMore(isEnd);
                if (!isEnd){
                    // The end footer is added only when more than 4 rows exist.
                    if (adapter.getData().size()>4)
                    adapter.addFooterView(createFooterView());
                }
                pageCursor = outModel.loadTime;
            } else {
                mRefreshLayout.setEnableLoadMore(false);
                if (adapter.getData().size()>4)
                adapter.addFooterView(createFooterView());
            }
            EventPoster.post("personal_dynamic_count", outModel.count);
        }

        try {
            // No list, or a refresh holding only the header item, shows the empty footer in place
            // of the end footer.
            if (outModel.list==null||(refresh && outModel.list.size()==1)) {
             adapter.removeAllFooterView();
             adapter.addFooterView(createEmptyView());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        loading = false;
        hideLoadingPage();

        if (mRecyclerView != null) {
            // A new one-shot listener is added per response, so checkAutoPlay runs after the new
            // rows are laid out.
            mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new PersonalHomeLayoutListener(this));
        }
    }

    public void setCustomerHome(CustomerHomeBean bean) {
        updateCustomerHeader(bean);
    }

    /**
     * Stores the bean so the next refresh inserts it, then updates the header row now if the
     * adapter exists: an empty list gets a new header item, otherwise item 0 is treated as the
     * header and its bean is replaced.
     */
    public void updateCustomerHeader(CustomerHomeBean bean) {
        this.customerHomeBean = bean;
        Log.d("CustomerHomeBean",(customerHomeBean == null)+"");
       if (adapter==null){
          return;
       }
        List<DynamicItemModel> data = adapter.getData();
        if (data.isEmpty()) {
            DynamicItemModel customerItem = new DynamicItemModel();
            customerItem.customerHomeBean = bean;
            data.add(0,customerItem);
        } else {
            data.get(0).customerHomeBean = bean;
        }
        adapter.setNewData(data);
    }

}
