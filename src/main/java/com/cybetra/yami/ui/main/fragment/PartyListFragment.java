/*
 * Shows the rooms of one party category in a list, loaded page by page through the presenter. The
 * first page is requested once, only after the views exist and the fragment is visible to the
 * user. Refreshes and later pages come from HOME_PARTY_REFRESH and HOME_PARTY_LOAD_MORE events
 * that carry a category id, and a fragment reacts only when that id equals its typeId. Each result
 * arrives in showRooms, which then posts HOME_PARTY_LOAD_MORE_FINISH.
 */
package com.cybetra.yami.ui.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quatatec.plus.statistic.home.adapter.PartyRoomAdapter;
import com.quatatec.plus.statistic.util.EventPoster;
import com.quatatec.plus.statistic.paging.PageDataHelper;
import com.quatatec.plus.statistic.roomcontract.PartyListContract;
import com.quatatec.plus.statistic.roompresenter.PartyListPresenter;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment;
import com.cybetra.yami.ui.home.bean.LiveRoomBean;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class PartyListFragment extends BaseFragment<PartyListPresenter> implements PartyListContract.PartyListView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.home_error_iv)
    ImageView homeErrorIv;
    @BindView(R.id.home_error_tv)
    TextView homeErrorTv;
    @BindView(com.hhd.qmgame.R.id.layout_empty_view)
    LinearLayout layoutEmptyView;

    /**
     * Created in initViews with 40. It stores the first page, and filterDuplicates is applied to
     * later pages.
     */
    private PageDataHelper pageHelper;
    private String typeId;
    private boolean hasInitView;
    private boolean isUserVisible;
    /**
     * Zero-based page to request. Refresh resets it to 0 and each load-more raises it by one.
     */
    private int pageIndex = 0;
    /**
     * Cleared once the first request is sent, so later visibility changes do not request again.
     */
    private boolean needsLoad = true;
    private PartyRoomAdapter adapter;

    private void requestData() {
        presenter.loadRooms(false, typeId, pageIndex);
    }

    /**
     * Called from both initViews and setUserVisibleHint because either can happen first. The first
     * request waits for whichever of the two comes second.
     */
    private void tryLoadData() {
        if (hasInitView && isUserVisible && needsLoad) {
            requestData();
            needsLoad = false;
        }
    }


    /**
     * The category id and name travel in the arguments under the keys type and typeName, and
     * initViews reads them back.
     */
    public static PartyListFragment newInstance(String typeId, String typeName) {
        Bundle bundle = new Bundle();
        PartyListFragment fragment = new PartyListFragment();
        bundle.putString("type", typeId);
        bundle.putString("typeName", typeName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_party_list;
    }

    @Override
    public void initViews() {
        presenter.attachView(this);
        typeId = (String) getArguments().get("type");
        String typeName = (String) getArguments().get("typeName");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PartyRoomAdapter(context, typeId, typeName);
        recyclerView.setAdapter(adapter);
        hasInitView = true;
        pageHelper = new PageDataHelper(40);
        tryLoadData();
    }

    @Override
    public void showRooms(List<LiveRoomBean> liveRooms) {
        // Page 0 replaces the list. A null or empty first page clears earlier adapter data and
        // shows the empty view.
        if (pageIndex == 0) {
            if (liveRooms == null || liveRooms.size() == 0) {
                adapter.setNewData(new ArrayList<LiveRoomBean>());
                pageHelper.setFirstPage(new ArrayList<LiveRoomBean>());
                layoutEmptyView.setVisibility(View.VISIBLE);
            } else {
                adapter.setNewData(liveRooms);
                pageHelper.setFirstPage(liveRooms);
                layoutEmptyView.setVisibility(View.GONE);
            }
        } else {
            // Later pages are appended after filterDuplicates has passed them through pageHelper.
            adapter.addData(pageHelper.filterDuplicates(liveRooms));
        }
        // Posted after every result, page 0 included, so the parent's load-more spinner stops.
        EventPoster.post("HOME_PARTY_LOAD_MORE_FINISH", "1");
    }

    @Override
    public void onRetryLoad() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the fragment only clears the flag; the list that is already loaded stays.
        if (isVisibleToUser) {
            isUserVisible = true;
            tryLoadData();
        } else {
            isUserVisible = false;
        }
    }

    @Subscriber(tag = "HOME_PARTY_REFRESH")
    public void onListRefresh(String roomType) {
        if (roomType.equals(typeId)) {
            // Refresh goes back to page 0, so showRooms replaces the list instead of appending to
            // it.
            pageIndex = 0;
            requestData();
        }
    }

    @Subscriber(tag = "HOME_PARTY_LOAD_MORE")
    public void onListLoadMore(String roomType) {
        if (roomType.equals(typeId)) {
            // Example: after pages 0 and 1 have loaded, the index becomes 2 and page 2 is
            // requested.
            pageIndex++;
            requestData();
        }
    }
}
