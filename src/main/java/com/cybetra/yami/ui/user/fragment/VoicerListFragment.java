/*
 * Shows a two-column, paged grid of voice listings for one type and category, with pages requested
 * from CustomerPresenter and delivered through the HomeTabView callbacks. showDavList replaces or
 * appends each page according to isRefresh, then queries online status for that page's customers;
 * the answer is merged into onlineStatusMap and the grid redraws. playVoice and startCountdown run
 * playback and a timer label that updates each second. EventBus registration lasts from onCreate
 * to onDestroy.
 */
package com.cybetra.yami.ui.user.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatatec.plus.statistic.contract.HomeTabContract;
import com.quatatec.plus.statistic.presenter.CustomerPresenter;
import com.quatatec.plus.statistic.util.ThreadTransformer;
import com.quatatec.plus.statistic.player.VoicePlayer;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment2;
import com.cybetra.yami.common.utils.ClickUtils2;
import com.cybetra.yami.ui.home.activity.VoicerCategoryActivity;
import com.cybetra.yami.ui.home.bean.CategoryBean;
import com.cybetra.yami.ui.home.bean.DavListInfoBean;
import com.cybetra.yami.ui.home.bean.OnlineStatusBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

public class VoicerListFragment extends BaseFragment2<CustomerPresenter> implements HomeTabContract.HomeTabView {
    public static final String TYPE_KEY = "extra_type";
    public static final String TYPE_NAME_KEY = "extra_type_name";
    @BindView(R.id.loading_page_ly)
    FrameLayout loadingPageLy;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_empty)
    ImageView mIvEmpty;
    @BindView(R.id.cl_empty_root)
    ConstraintLayout emptyRoot;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(com.hhd.qmgame.R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * When true, the next delivered page replaces the adapter data; when false, it is appended. It
     * starts true, so the first page replaces.
     */
    boolean isRefresh = true;
    int pageIndex;
    /**
     * Sent to the presenter as text, while showDavList compares page sizes with the literal 20, so
     * the two must change together.
     */
    String pageSize = "20";
    String typeId;
    String typeName;

    BaseQuickAdapter<DavListInfoBean, BaseViewHolder> adapter;
    Disposable countdownDisposable;
    /**
     * -1 means no item is marked as playing; startCountdown restores it when the timer reaches
     * zero.
     */
    int playingPosition = -1;
    /**
     * Merged from every status reply and never cleared here, so statuses from earlier pages stay
     * in the map.
     */
    HashMap<String, Integer> onlineStatusMap = new HashMap<>();
    /**
     * Reused buffer that is cleared for each page, so it holds only the ids of the latest
     * non-empty page.
     */
    ArrayList<String> customerIds = new ArrayList<>();

    int categoryId;
    private TextView timerView;
    /** The page that opened the list (newInstance's categoryTag), for tracking. */
    String sourcePage;

    public void setSourceTag(String sourceTag) {
        sourcePage = sourceTag;
    }

    /**
     * Only a VoicerCategoryActivity host supplies the category. Under any other activity,
     * categoryId keeps its current value, which is 0 if it was never set.
     */
    final void loadCategoryId() {
        if (getActivity() instanceof VoicerCategoryActivity) {
            VoicerCategoryActivity parent = (VoicerCategoryActivity) getActivity();
            categoryId = parent.getCurrentTab();
        }
    }


    /**
     * Requests page "0" for the new category with isRefresh set, so the answer replaces the grid.
     * If the presenter isn't ready, the category is only stored.
     */
    public void reloadByCategory(int category) {
        this.categoryId = category;
        if (presenter != null) {
            this.isRefresh = true;
            presenter.onTabDataLoaded(pageSize, "0", typeId, "" + categoryId);
        }
    }

    @Override
    public void initViews() {
        presenter.attachView(this);

        Bundle extras = getArguments();
        if (extras != null) {
            // Appending "" turns a missing argument into the text "null".
            typeId = extras.getString(TYPE_KEY) + "";
            typeName = extras.getString(TYPE_NAME_KEY);
        }

        emptyRoot.setVisibility(View.GONE);

        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(new VoicerRefreshListener(this));
        mRefreshLayout.setOnLoadMoreListener(new VoicerLoadMoreListener(this));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        adapter = new VoicerListAdapter(this, R.layout.item_cat_voicer);
        mRecyclerView.setAdapter(adapter);


        // The empty-state visuals are set now but stay hidden until showDavList finds the adapter
        // empty.
        this.mIvEmpty.setImageResource(R.drawable.ic_empty_no_data_new);
        this.tvTitle.setText("这里什么都没有~");

        loadCategoryId();
        presenter.onTabDataLoaded(pageSize, "0", typeId, categoryId + "");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_room_list;
    }

    @Override
    public void onDestroyView() {
        // Playback and the timer stop before the view goes away, so no later tick writes into a
        // destroyed label.
        VoicePlayer.getInstance().release();
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }

        super.onDestroyView();
    }

    @Override
    public void showDavList(List<DavListInfoBean> list) {
        pageIndex++;

        collectCustomerIds(list);

        if (isRefresh) {
            adapter.setNewData(list);
            // A full page of 20 leaves load-more on. A page of 7 items, an empty list or null
            // turns it off.
            if (list != null && list.size() == 20) {
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                mRefreshLayout.setEnableLoadMore(false);
            }
        } else {
            adapter.addData(list);

            if (list != null && list.size() == 20) {
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                mRefreshLayout.setEnableLoadMore(false);
            }
        }

        // Decided by the adapter's total rather than this page, so an empty later page on top of
        // earlier rows keeps the grid visible.
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            emptyRoot.setVisibility(View.GONE);
        } else {
            emptyRoot.setVisibility(View.VISIBLE);
        }
    }


    private void collectCustomerIds(List<DavListInfoBean> list) {
        // An empty or null page sends no status query.
        if (list != null && list.size() > 0) {
            customerIds.clear();
            for (DavListInfoBean face : list) {
                customerIds.add(face.customerId);
            }

            presenter.queryCustomers(customerIds);
        }
    }

    @Override
    public void showOnlineStatus(OnlineStatusBean onlineStatusBean) {
        if (onlineStatusBean != null && onlineStatusBean.onlineStatus != null) {
            putOnlineStatus(onlineStatusBean.onlineStatus);
            adapter.notifyDataSetChanged();
        }
    }

    public void putOnlineStatus(HashMap<String, Integer> map) {
        this.onlineStatusMap.putAll(map);
    }

    @Override
    public void showCategories(List<CategoryBean> categories) {

    }

    /**
     * The type id and name travel in the arguments bundle, which Android restores when it
     * recreates the fragment; categoryTag is kept only in a plain field.
     */
    public static VoicerListFragment newInstance(String typeId, String typeName, String categoryTag) {
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_KEY, typeId);
        bundle.putString(TYPE_NAME_KEY, typeName);
        VoicerListFragment fragment = new VoicerListFragment();
        fragment.setArguments(bundle);
        fragment.setSourceTag(categoryTag);
        return fragment;
    }

    @Override
    public void refreshData() {

    }

    public void playVoice(String voiceUrl, int position, TextView tvTimer) {
        // Taps that follow one another too quickly are dropped before anything plays, and an empty
        // or null URL plays nothing.
        if (ClickUtils2.isFastClick()) {
            return;
        }
        if (!TextUtils.isEmpty(voiceUrl)) {
            VoicePlayer.getInstance().play(voiceUrl, () -> {
                        Log.e("", "");
                    },
                    new PlaybackCallback(this, position, tvTimer)
            );
        }
    }

    void startCountdown(int seconds, TextView tvTimer) {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }

        // For seconds 3, interval ticks 0 to 3 (take 4) map to 3, 2, 1 and 0. The label reads 3'',
        // 2'' and 1'', and the 0 tick ends the timer.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds + 1)
                .map(aLong -> ((long) seconds) - aLong)
                .compose(new ThreadTransformer<>())
                .subscribe(data -> {
                    if (data <= 0) {
                        // Disposes from inside its own subscriber, clears the playing marker and
                        // redraws every row.
                        countdownDisposable.dispose();
                        playingPosition = -1;
                        adapter.notifyDataSetChanged();
                    } else {
                        tvTimer.setText(String.valueOf(data) + "''");
                    }
                }, e -> {
                }, () -> {
                    Log.e("", "");
                });
    }

}
