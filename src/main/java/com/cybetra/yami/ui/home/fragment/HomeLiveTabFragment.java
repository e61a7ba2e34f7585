/*
 * Shows live rooms in a three-column grid on the home screen's live tab. initView attaches the
 * presenter, sets up the grid, its spacing and an empty adapter, and then asks the presenter for
 * rooms. onLiveRoomsLoaded replaces the adapter's data, and refresh repeats the request.
 */
package com.cybetra.yami.ui.home.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.udesk.photoselect.decoration.GridSpacingItemDecoration;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.mvp.home.contract.HomeLiveContract;
import com.cybetra.yami.mvp.home.presenter.HomeLivePresenter;
import com.cybetra.yami.ui.home.adapter.LiveRoomAdapter;
import com.cybetra.yami.ui.home.bean.LiveRoomBean;

import java.util.ArrayList;
import java.util.List;

public class HomeLiveTabFragment extends BaseFragment<HomeLivePresenter> implements HomeLiveContract.HomeLiveView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LiveRoomAdapter liveAdapter;

    @Override
    public void initView() {
        // The presenter is attached before refreshData so that the response has a view to reach.
        mPresenter.attachView(this);
        // The layout manager and the spacing decoration both use three columns. Changing one
        // without the other misaligns the gaps.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        liveAdapter = new LiveRoomAdapter(mContext, new ArrayList<LiveRoomBean>());

        recyclerView.addItemDecoration(new GridSpacingItemDecoration(
                3, DensityUtils.dp2px(8), false));
        recyclerView.setAdapter(liveAdapter);
        refreshData();
    }


    private void refreshData() {
        mPresenter.requestLiveRooms();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_tab_live_list;
    }

    @Override
    public void onLoadComplete() {
    }

    @Override
    public void onLiveRoomsLoaded(List<LiveRoomBean> roomList) {
        if (roomList != null) {
            // The list is capped at nine rooms, three full rows of three; for example, 12 rooms
            // show only the first nine. A null list keeps what is already shown, and subList is a
            // view over roomList, not a copy.
            if (roomList.size() > 9) {
                liveAdapter.replaceData(roomList.subList(0, 9));
            } else {
                liveAdapter.replaceData(roomList);
            }
        }
    }

    public void refresh() {
        refreshData();
    }
}
