/*
 * Drives the home screen's game tab: one RecyclerView stacks a header, a game-type row and up to
 * three game rooms, and the presenter fills them through the HomeGameView callbacks. The fragment
 * caches the online info and the headline and always passes both to the header adapter together,
 * so each update redraws with the latest value of the other. Event-bus subscribers edit, blank or
 * drop the cached headline when hot-chat events arrive, and login or registration events reload
 * everything. Taps that start a game or open a room send logged-out users to the login screen
 * instead.
 */
package com.cybetra.yami.ui.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment;
import com.cybetra.yami.common.emq.model.HotChatCloseMQBean;
import com.cybetra.yami.common.emq.model.HotChatNewMsgMQBean;
import com.cybetra.yami.common.emq.model.HotChatRemoveMQBean;
import com.cybetra.yami.common.utils.UserSession;
import com.cybetra.yami.mvp.home.contract.HomeGameContract;
import com.cybetra.yami.mvp.home.presenter.HomeGamePresenter;
import com.cybetra.yami.ui.app.App;
import com.cybetra.yami.ui.game.activity.CanvasActivity;
import com.cybetra.yami.ui.game.activity.GameMainActivity;
import com.cybetra.yami.ui.home.adapter.GameRoomAdapter;
import com.cybetra.yami.ui.home.adapter.GameTypeAdapter;
import com.cybetra.yami.ui.home.adapter.HeaderAdapter;
import com.cybetra.yami.ui.home.bean.DrawGameOnlineInfoBean;
import com.cybetra.yami.ui.home.bean.GameRoomBean;
import com.cybetra.yami.ui.home.bean.MatchGameInfoBean;
import com.cybetra.yami.ui.home.hotchat.HotChatRoomActivity;
import com.cybetra.yami.ui.live.im.messagebean.MessageHeadLineBean;
import com.cybetra.yami.ui.user.activity.LoginActivity;
import com.cybetra.yami.ui.user.bean.User;
import com.cybetra.yami.ui.user.utils.ExchangeUtils;

import java.util.LinkedList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class HomeGameTabFragment extends BaseFragment<HomeGamePresenter> implements HomeGameContract.HomeGameView, GameRoomAdapter.GameRoomListener, HeaderAdapter.HeaderListener, GameTypeAdapter.GameTypeListener {

    @BindView(R.id.home_rv)
    RecyclerView mRecycleView;
    private HeaderAdapter headerAdapter;
    private GameRoomAdapter roomAdapter;
    /**
     * This holds the last online info from the presenter. It stays null until loaded, and while it
     * is null onRefreshClick does nothing.
     */
    private DrawGameOnlineInfoBean onlineInfo;
    /**
     * This is the cached headline. It is null before the first load and after the hot-chat room
     * closes, and the new-message and remove events act only while it is non-null.
     */
    private MessageHeadLineBean headLine;
    private Handler handler = new Handler();

    @Override
    public void initView() {
        mPresenter.attachView(this);
        Context context = getContext();

        // The list's own size does not depend on its contents, so adapter changes do not force the
        // RecyclerView itself to be remeasured.
        mRecycleView.setHasFixedSize(true);
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mRecycleView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecycleView.setRecycledViewPool(viewPool);
        // The dedicated pool keeps up to 20 idle views of view type 0 instead of the default five,
        // so scrolling back reuses more views.
        viewPool.setMaxRecycledViews(0, 20);
        // true makes DelegateAdapter use each sub-adapter's own view types as they are, so equal
        // types share the pooled views.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        mRecycleView.setAdapter(delegateAdapter);

        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        headerAdapter = new HeaderAdapter();
        //设置header item的点击事件
        headerAdapter.setListener(this);
        adapters.add(headerAdapter);

        final GameTypeAdapter gameTypeAdapter = new GameTypeAdapter();
        gameTypeAdapter.setListener(this);
        adapters.add(gameTypeAdapter);

        roomAdapter = new GameRoomAdapter();
        roomAdapter.setListener(this);
        //设置内容数量
        roomAdapter.setCount(3);
        adapters.add(roomAdapter);

        // Sections appear in list order: header, then game types, then rooms.
        delegateAdapter.setAdapters(adapters);

        // This runs after mPresenter.attachView, so the results have a view to be delivered to.
        refreshData();
    }

    @org.simple.eventbus.Subscriber(tag = "MessageHeadLineBean")
    public void MessageHeadLineBean(HotChatNewMsgMQBean.ContentBean contentBean) {
        if (contentBean != null) {
            if (headLine != null) {
                headLine.headPortraitUrl = contentBean.getHeadPortraitUrl();
                headLine.nickName = contentBean.getNickName();
                headLine.content = contentBean.getContent();
                if (headerAdapter != null) {
                    headerAdapter.setData(onlineInfo, headLine);
                }
            }
        }
    }

    @org.simple.eventbus.Subscriber(tag = "MessageHeadLineRemoveBean")
    public void MessageHeadLineRemoveBean(HotChatRemoveMQBean.ContentBean contentBean) {
        if (contentBean != null) {
            if (headLine != null) {
                headLine.setHeadPortraitUrl(null);
                headLine.setNickName(null);
                headLine.setContent(null);
                if (headerAdapter != null) {
                    headerAdapter.setData(onlineInfo, headLine);
                }
            }
        }
    }

    @org.simple.eventbus.Subscriber(tag = "MessageHotRoomCloseBean")
    public void MessageHotRoomCloseBean(HotChatCloseMQBean.ContentBean contentBean) {
        headLine = null;
        if (headerAdapter != null) {
            headerAdapter.setData(onlineInfo, headLine);
        }
    }

    /**
     * This is false only until the first onResume of this instance finishes.
     */
    private boolean hasResumed = false;

    @Override
    public void onResume() {
        super.onResume();
        // The first resume makes no request. Each later resume, such as returning from another
        // screen, fetches the headline again so it reflects changes made in the meantime.
        if (hasResumed && mPresenter != null) {
            mPresenter.requestHeadLine();
        }
        hasResumed = true;
    }

    private void refreshData() {
        // The three requests are independent, and each result arrives through its own callback:
        // onGameRoomsLoaded, onOnlineInfoLoaded or onHeadLineLoaded.
        if (mPresenter != null) {
            mPresenter.requestGameRooms(1);
            mPresenter.requestOnlineInfo();
            mPresenter.requestHeadLine();
        }
    }

    public void refresh() {
        refreshData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onLoadComplete() {
    }

    @Override
    public void onDestroyView() {
        // Pending handler work is cleared and the header adapter released before super tears down
        // the view.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (headerAdapter != null) {
            headerAdapter.release();
        }
        super.onDestroyView();
    }

    @Override
    public void onStartClick() {
        // This takes the same path as onPlayClick: logged-in users open GameMainActivity and
        // everyone else goes to login.
        if (UserSession.isLoggedIn()) {
            Intent intent = new Intent(getActivity(), GameMainActivity.class);
            startActivity(intent);
        } else {
            LoginActivity.launchLogin(getActivity());
        }
    }

    @Override
    public void onRefreshClick() {
        if (UserSession.isLoggedIn()) {
            // Without loaded online info the tap does nothing, even for a logged-in user. The
            // match result comes back in onMatchFound.
            if (onlineInfo != null) {
                mPresenter.requestMatchGame(1);
            }
        } else {
            LoginActivity.launchLogin(getActivity());
        }
    }

    @Override
    public void onPlayClick() {
        if (UserSession.isLoggedIn()) {
            Intent intent = new Intent(getActivity(), GameMainActivity.class);
            startActivity(intent);
        } else {
            LoginActivity.launchLogin(getActivity());

        }
    }

    /**
     * Login, registration and registration with saved info all reload the rooms, online info and
     * headline.
     */
    @Subscriber(tag = "EVENT_LOGIN_IN")
    public void userLogin(User user) {
        refreshData();
    }


    @Subscriber(tag = "EVENT_REGISTER_IN")
    public void userRegist(User user) {
        refreshData();
    }

    @Subscriber(tag = "EVENT_REGISTER_IN_SAVE_INFO")
    public void userRegistAndSaveInfo(User user) {
        refreshData();
    }

    @Override
    public void onGameRoomClick(GameRoomBean roomBean) {
        if (UserSession.isLoggedIn()) {
            // roomBean is dereferenced directly, so the room adapter must not pass null.
            CanvasActivity.Companion.start(getActivity(), roomBean.roomId, roomBean.gameType);
        } else {
            LoginActivity.launchLogin(getActivity());
        }
    }

    @Override
    public void onHotChatClick() {
        // Unlike the game entry points, this opens hot chat without a login check.
        startActivity(new Intent(getActivity(), HotChatRoomActivity.class));
    }

    @Override
    public void onOnlineInfoLoaded(DrawGameOnlineInfoBean info) {
        onlineInfo = info;
        // headerAdapter is created in initView and is not null-checked here, so this callback has
        // to arrive after initView.
        headerAdapter.setData(onlineInfo, headLine);
    }

    @Override
    public void onMatchFound(MatchGameInfoBean match) {
        // Nothing is launched when the fragment has no activity, for example after it was detached
        // while the match request was pending.
        if (match != null && getActivity() != null) {
            CanvasActivity.Companion.start(getActivity(), match.roomId, match.gameType);
        }
    }

    @Override
    public void onGameRoomsLoaded(List<GameRoomBean> rooms) {
        if (rooms != null) {
            // Keeps the first three rooms. subList is a view over rooms, not a copy. A null list
            // leaves the current rooms shown.
            if (rooms.size() > 3) {
                roomAdapter.setData(rooms.subList(0, 3));
            } else {
                roomAdapter.setData(rooms);
            }

        }
    }

    @Override
    public void onHeadLineLoaded(MessageHeadLineBean loadedHeadLine) {
        headLine = loadedHeadLine;
        if (headLine != null) {
            // A value of 1 turns the stored hot-chat switch on and 0 turns it off. Any other value
            // leaves the stored setting unchanged.
            if (headLine.getHcSwitch() == 1) {
                ExchangeUtils.setHotChatSwitch(App.getContext(), true);
            } else if (headLine.getHcSwitch() == 0) {
                ExchangeUtils.setHotChatSwitch(App.getContext(), false);
            }
        }
        // Redraws even when loadedHeadLine is null, which hides the headline.
        headerAdapter.setData(onlineInfo, headLine);
    }

}
