/*
 * refreshData posts the customer id to the hour-ranking API. On success, showRank fills the list,
 * sets the top room's title and its enter click, and restarts the countdown on the main-thread
 * handler. onFinish ends the pull-refresh animation. Listeners for refresh, the rankings link, row
 * clicks, room entry and the countdown are separate classes that are given this fragment.
 * onDestroyView removes pending countdown posts and clears the helper's requests.
 */
package com.cybetra.yami.ui.user.fragment;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.http.HttpRequestHelper;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.live.model.ChatHourRankVO;
import com.cybetra.yami.ui.live.model.HourRankVO;
import com.quatatec.plus.statistic.api.ChatRankApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

/**
 * The party rooms' hour ranking: the rooms of this hour with their heat, the time left of the hour
 * (counting down), the first room to enter, and the way to the full rankings.
 */
public class PartyChatRoomRankingListFragment extends BaseFragment {
    BaseQuickAdapter<HourRankVO, BaseViewHolder> adapter;
    /**
     * Bound to the main looper so countdown steps run on the UI thread, where they may update
     * timeView.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    TextView timeView;
    private TextView topRoomView;
    private SmartRefreshLayout refreshLayout;
    private final HttpRequestHelper requests = new HttpRequestHelper();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_party_hour_rank;
    }

    @Override
    public void initView() {
        timeView = rootView.findViewById(R.id.tv_time);
        topRoomView = rootView.findViewById(R.id.tv_party_title);
        refreshLayout = rootView.findViewById(R.id.smart_refresh);
        refreshLayout.setOnRefreshListener(new RankRefreshListener(this));
        rootView.findViewById(R.id.tv_look_rank).setOnClickListener(new RankingListClickListener(this));
        RecyclerView recyclerView = rootView.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<HourRankVO, BaseViewHolder>(R.layout.item_party_hour_rank, null) {
            @Override
            protected void convert(BaseViewHolder helper, HourRankVO item) {
                // The rank shown is the row position plus one, so the first row shows 1.
                helper.setText(R.id.tv_num, String.valueOf(helper.getAdapterPosition() + 1))
                        .setText(R.id.tv_party_name, item.roomName)
                        .setText(R.id.tv_hot_number, String.valueOf(item.hotValue))
                        .addOnClickListener(R.id.tv_join);
            }
        };
        adapter.setOnItemChildClickListener(new RankItemChildClickListener(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        refreshData();
    }

    void refreshData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        requests.request(ApiClient.create(ChatRankApi.class).getChatHourRankVo(ApiClient.createBody(params)), new BaseHttpObserver<ChatHourRankVO>() {
            @Override
            protected void onSuccess(ChatHourRankVO rank) {
                showRank(rank.rankList, rank.remainTime);
            }

            @Override
            protected void onFinish() {
                refreshLayout.finishRefresh();
            }
        });
    }

    private void showRank(List<HourRankVO> rooms, long remainTime) {
        adapter.setNewData(rooms);
        // A null or empty list clears the title and removes its click, so an earlier top room can
        // no longer be entered.
        if (rooms != null && !rooms.isEmpty()) {
            topRoomView.setText(rooms.get(0).roomName);
            topRoomView.setOnClickListener(new RoomEnterClickListener(this, rooms.get(0).getRoomId()));
        } else {
            topRoomView.setText("");
            topRoomView.setOnClickListener(null);
        }
        // Dropping the earlier countdown first means two refreshes never run two countdowns on the
        // same view.
        handler.removeCallbacksAndMessages(null);
        // remainTime is narrowed from long to int for the countdown.
        handler.post(new CountdownRunnable(this, (int) remainTime));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes pending countdown steps so none run after the views are destroyed.
        handler.removeCallbacksAndMessages(null);
        requests.clear();
    }
}
