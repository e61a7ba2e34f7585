/*
 * Screen that lists game rooms and opens games, room creation and room search. initView wires a
 * vlayout DelegateAdapter holding one GameRoomAdapter, and sets up the refresh listener that edits
 * page and lastSeqId before calling initData. The presenter is asked for that page and answers
 * through showGameRooms, which replaces the list on page 1 and appends on later pages. Clicks
 * bound through the view binding land in onClick, room taps in onGameRoomClick, and the search
 * result in showHistoryRoom.
 */
package com.cybetra.yami.ui.game.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.hhd.qmgame.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatatec.lib_component_canvas.messages.vo.HistoryRoomInfo;
import com.quatatec.plus.statistic.contract.RoomHistoryContract;
import com.quatatec.plus.statistic.presenter.GameMainPresenter;
import com.quatatec.plus.statistic.util.ToastUtils;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.ui.home.adapter.GameRoomAdapter;
import com.cybetra.yami.ui.home.bean.GameRoomBean;
import com.cybetra.yami.ui.home.dialog.CreateGameRoomDialog;
import com.cybetra.yami.ui.home.dialog.SearchGameRoomDialog;

import java.util.LinkedList;
import java.util.List;

public class GameMainActivity extends BaseActivity<GameMainPresenter> implements RoomHistoryContract.RoomHistoryView, GameRoomAdapter.GameRoomListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecycleView;
    @BindView(com.cybetra.yami.R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    LinearLayout emptyView;
    /**
     * Page number starting at 1; package-private together with lastSeqId so GameRefreshListener
     * can reset or advance both before a reload.
     */
    int page = 1;

    private int pageSize = 20;
    private GameRoomAdapter roomAdapter = null;

    /**
     * Cursor sent with each page request: 0 for the first page, then the seqid of the last room
     * received.
     */
    long lastSeqId = 0L;

    @Override
    public int getLayoutResId() {
        return com.cybetra.yami.R.layout.game_main_activity;
    }

    @Override
    public void initView() {

        emptyView = findViewById(com.cybetra.yami.R.id.empty_view);
        setStatusBarVisibility(View.GONE);

        //设置布局管理器
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);

        mRecycleView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecycleView.setRecycledViewPool(viewPool);
        // Keeps up to 20 recycled holders of view type 0 in the pool set on this list.
        viewPool.setMaxRecycledViews(0, 20);

        //设置适配器
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        mRecycleView.setAdapter(delegateAdapter);

        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        roomAdapter = new GameRoomAdapter();
        adapters.add(roomAdapter);
        delegateAdapter.setAdapters(adapters);

        mRefreshLayout.setOnRefreshLoadMoreListener(new GameRefreshListener(this));
        roomAdapter.setGameRoomListener(this);
    }

    @Override
    public void initPresenter() {
        presenter.attachView(this);
    }

    @Override
    public void initData() {
        // Sends the current page, pageSize and lastSeqId; the result arrives later in
        // showGameRooms.
        presenter.loadGameRooms(page, pageSize, lastSeqId);
    }

    @OnClick({R.id.ivBack, com.cybetra.yami.R.id.iv_create_room, com.cybetra.yami.R.id.iv_search_room})
    public void onClick(View view) {
        // Returns early when ClickUtils reports a fast repeat, on top of the debouncing in the
        // bound listeners.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case com.cybetra.yami.R.id.iv_create_room:
                //进入创建房间
                CreateGameRoomDialog dialog = new CreateGameRoomDialog();
                dialog.show(getSupportFragmentManager(), "CreateGameRoomDialog");
                break;
            case R.id.ivBack:
                this.finish();
                break;
            case com.cybetra.yami.R.id.iv_search_room:
                // The search dialog opens only later, in showHistoryRoom, once the presenter
                // delivers a result.
                presenter.queryHistoryRoom();
                break;
        }
    }

    @Override
    public void showGameRooms(List<GameRoomBean> models) {
        // Page 1 either replaces the adapter data or shows the empty view, and it always ends the
        // pull-to-refresh.
        if (page == 1) {
            if (models == null || models.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                mRecycleView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                mRecycleView.setVisibility(View.VISIBLE);
                //更新上次最新数据seqid
                lastSeqId = models.get(models.size() - 1).seqid;
                roomAdapter.setData(models);
            }
            mRefreshLayout.finishRefresh();
            // Load more stays on only after a full page. Example: with pageSize 20, 20 rooms
            // enable it and 13 rooms disable it; null also disables it.
            mRefreshLayout.setEnableLoadMore(models != null && models.size() == pageSize);
        } else {
            // Later pages append; an empty or null page changes no data, cursor or load-more flag.
            emptyView.setVisibility(View.GONE);
            if (models != null && !models.isEmpty()) {
                //更新上次最新数据seqid
                lastSeqId = models.get(models.size() - 1).seqid;
                roomAdapter.addData(models);
                mRefreshLayout.setEnableLoadMore(models != null && models.size() == pageSize);
            }
        }
    }

    @Override
    public void showHistoryRoom(HistoryRoomInfo historyRoomInfo) {
        if (historyRoomInfo != null) {
            // Channel and game type are turned into strings by concatenation before being given to
            // the dialog.
            SearchGameRoomDialog dialog = SearchGameRoomDialog.newInstance(historyRoomInfo.getRoomChannel() + "", historyRoomInfo.getGameType() + "");
            dialog.show(getSupportFragmentManager(), "SearchGameRoomDialog");
        }
    }

    @Override
    public void onGameRoomClick(int position, GameRoomBean bean) {
        // A null bean is ignored.
        if (bean == null) {
            return;
        }
        // gameType is a string code: "1" through "7" each open a different activity with the room
        // id and type; any other code shows a toast asking the user to update.
        if (bean.gameType.equals("1")) {
            //你画我猜
            CanvasActivity.launchWithRoomId(this, bean.roomId, bean.gameType);
        } else if (bean.gameType.equals("2")) {
            HiderActivity.launchWithRoomId(this, bean.roomId, bean.gameType);
        } else if (bean.gameType.equals("3")) {
            //狼人杀
            WolfActivity.launchWithRoomId(this, bean.roomId, bean.gameType);
        } else if (bean.gameType.equals("4")) {
            //你演我猜
            GuessActivity.launchWithRoomId(this, bean.roomId, bean.gameType);
        } else if (bean.gameType.equals("5")) {
            //拆炸弹
            BombCatActivity.launchWithRoomId(this, bean.roomId, bean.gameType);
        } else if (bean.gameType.equals("6")) {
            //台球
            BilliardsActivity.launchWithRoomId(this, bean.roomId, bean.gameType);
        } else if (bean.gameType.equals("7")) {
            //五子棋
            FivechessActivity.launchWithRoomId(this, bean.roomId, bean.gameType);
        } else {
            ToastUtils.show("当前版本不支持该游戏，请更新最新版本");
        }
    }

    @Override
    public void initListener() {
    }
}
