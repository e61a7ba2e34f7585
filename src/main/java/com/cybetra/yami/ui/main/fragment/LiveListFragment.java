/*
 * Displays the live rooms of one category in a two-column grid, fetched page by page from
 * LiveListPresenter. newInstance stores the category id, name and tab index as arguments, and
 * attachPresenter reads them back before building the adapter. The first request waits until the
 * view is set up and the page is visible. Later requests come from load-more and refresh events
 * that carry this category id. showLiveRoomList replaces the list on page 0 and appends on later
 * pages, inserting floor banners into the first tab's list at their floor positions.
 */
package com.cybetra.yami.ui.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quatatec.plus.statistic.home.adapter.LiveRoomAdapter2;
import com.quatatec.plus.statistic.util.EventPoster;
import com.quatatec.plus.statistic.helper.LiveListHelper;
import com.quatatec.plus.statistic.livecontract.LiveListContract;
import com.quatatec.plus.statistic.livepresenter.LiveListPresenter;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment;
import com.cybetra.yami.ui.home.bean.FloorBannerBean;
import com.cybetra.yami.ui.home.bean.HomeListBean;
import com.cybetra.yami.ui.home.bean.HomeLiveBannerMultiBean;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class LiveListFragment extends BaseFragment<LiveListPresenter> implements LiveListContract.LiveListView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.home_error_iv)
    ImageView homeErrorIv;
    @BindView(R.id.home_error_tv)
    TextView homeErrorTv;
    @BindView(com.hhd.qmgame.R.id.layout_empty_view)
    LinearLayout layoutEmptyView;
    /**
     * Zero-based index of the page requested next. Refresh resets it to 0, which showLiveRoomList
     * treats as a full replace.
     */
    private int pageIndex = 0;
    private String typeId;
    private LiveRoomAdapter2 adapter;

    /**
     * Together with isViewCreated and isUserVisible, this gates the one-time first load in
     * loadWhenReady.
     */
    private boolean needsInitialLoad = true;
    private boolean isViewCreated;
    private boolean isUserVisible;

    private List<HomeLiveBannerMultiBean> items = new ArrayList<>();

    private List<FloorBannerBean> floorBanners;

    private LiveListHelper liveListHelper;

    /**
     * Tab index passed to newInstance. Floor banners are inserted only when it is 0, the first
     * tab.
     */
    private int selectId;

    private void requestList() {
        presenter.loadLiveList("0", typeId, pageIndex, selectId);
    }

    /**
     * Called from both attachPresenter and setUserVisibleHint, because either may happen last.
     * Clearing needsInitialLoad afterwards keeps the first request from running twice.
     */
    private void loadWhenReady() {
        if (isViewCreated && isUserVisible && needsInitialLoad) {
            requestList();
            needsInitialLoad = false;
        }
    }


    @Override
    public void reloadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_list;
    }


    public static LiveListFragment newInstance(String type, String typeName, int selectId) {
        LiveListFragment fragment = new LiveListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("typeName", typeName);
        bundle.putInt("selectId", selectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void attachPresenter() {
        presenter.attachView(this);
        // Arguments must have been set through newInstance, and selectId is unboxed from an
        // Integer.
        typeId = (String) getArguments().get("type");
        String typeName = (String) getArguments().get("typeName");
        selectId = (int) getArguments().get("selectId");
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new LiveRoomAdapter2(context, typeId, typeName, items);
        recyclerView.setAdapter(adapter);
        // Set only after the adapter exists, so the first load always has an adapter to fill.
        isViewCreated = true;
        liveListHelper = new LiveListHelper(presenter.liveListData);
        loadWhenReady();
    }

    /**
     * Every list page receives these events, so only the page whose typeId matches the carried id
     * moves to its next page and requests it.
     */
    @Subscriber(tag = "HOME_LIVE_LOAD_MORE")
    public void onListLoadMore(String type) {
        if (type.equals(typeId)) {
            pageIndex++;
            requestList();
        }
    }

    /**
     * A refresh for this category restarts at page 0, so the result replaces the whole list.
     */
    @Subscriber(tag = "home_live_refresh")
    public void onListRefresh(String type) {
        if (type.equals(typeId)) {
            pageIndex = 0;
            requestList();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible may trigger the first load, and it redraws any rows already held.
        if (isVisibleToUser) {
            isUserVisible = true;
            loadWhenReady();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            isUserVisible = false;
        }
    }

    @Override
    public void showLiveRoomList(boolean success, HomeListBean roomListBean, List<FloorBannerBean> floorBanners) {
        // Posted on every result, whether it succeeded or not, so the enclosing tab page can end
        // its load-more animation.
        EventPoster.post("HOME_LIVE_LOAD_MORE_FINISH", "1");
        items = new ArrayList<>();
        // Page 0 rebuilds the list, and the new floorBanners replace the banner state from the
        // previous fetch.
        if (pageIndex == 0) {
            this.floorBanners = floorBanners;
            if (liveListHelper != null) {
                liveListHelper.reset();
            }
            items.clear();
            if (roomListBean != null && roomListBean.liveList != null && roomListBean.liveList.size() > 0) {
                items.addAll(roomListBean.liveList);
                if (selectId == 0) {
                    if (this.floorBanners != null && this.floorBanners.size() > 0) {
                        for (int i = 0; i < this.floorBanners.size(); i++) {
                            int floorNum = this.floorBanners.get(i).getFloorNum();
                            if (floorNum < roomListBean.liveList.size()) {
                                // Each banner already inserted shifts later rooms by one, hence
                                // the + i. For example, floor numbers 2 and 5 over ten rooms land
                                // at index 2 and index 6. A banner whose floor is not below the
                                // room count stays unshown for now.
                                int position = floorNum + i;
                                items.add(position, this.floorBanners.get(i));
                                this.floorBanners.get(i).setShow(true);
                            }
                        }
                    }
                }

                liveListHelper.record(roomListBean.liveList);
                layoutEmptyView.setVisibility(View.GONE);
            } else {
                layoutEmptyView.setVisibility(View.VISIBLE);
            }
            adapter.setNewData(items);
        } else {
            if (roomListBean == null) {
                // A null page is still passed through filterNew, using an empty list.
                adapter.getData().addAll(liveListHelper.filterNew(new ArrayList<>()));
            } else {
                adapter.getData().addAll(liveListHelper.filterNew(roomListBean.liveList));
            }
            if (selectId == 0) {
                if (this.floorBanners != null && this.floorBanners.size() > 0) {
                    for (int i = 0; i < this.floorBanners.size(); i++) {
                        int floorNum = this.floorBanners.get(i).getFloorNum();
                        // Banners not placed on earlier pages are inserted once the growing list
                        // reaches their floor. The isShow flag stops any banner from being added
                        // twice.
                        if (floorNum < adapter.getData().size() && floorNum + i <= adapter.getData().size()
                                && !this.floorBanners.get(i).isShow()) {
                            int position = floorNum + i;
                            adapter.getData().add(position, this.floorBanners.get(i));
                            this.floorBanners.get(i).setShow(true);
                        }
                    }
                }
            }

            adapter.notifyDataSetChanged();
        }
    }


}
