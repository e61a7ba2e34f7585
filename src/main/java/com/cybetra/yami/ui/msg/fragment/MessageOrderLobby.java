/*
 * Shows the order lobby, a list of orders the user can grab, in a RecyclerView with an empty-state
 * view. While setRefreshing(true) holds, RefreshHandler polls by posting refreshTask every 1.5
 * seconds; onPause and a non-refresh lobby event stop it by clearing the refreshing flag and the
 * pending messages. Presenter results come back through the View2 callbacks: showLobbyList fills
 * the adapter, setOrderCount either asks for confirmation or requests permissions before grabbing,
 * and showMakeOrder opens the match conversation. The adapter and its listeners exist only after
 * onLazyLoad.
 */
package com.cybetra.yami.ui.msg.fragment;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.framework.res.view.DialogNormalView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.quatatec.plus.statistic.util.EventPoster;
import com.quatatec.plus.statistic.contracts.MakeOrderContract;
import com.quatatec.plus.statistic.dialog.NormalDialogFragment;
import com.quatatec.plus.statistic.presenter.MakeOrderPresenter;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment;
import com.cybetra.yami.common.utils.NetworkUtils2;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.bean.MakeOrderBean;
import com.cybetra.yami.ui.msg.activity.MatchConversationActivity;
import com.cybetra.yami.ui.msg.adapter.MsgLobbyAdapter;
import com.cybetra.yami.ui.msg.bean.MsgOrderLobbyBean;
import com.cybetra.yami.ui.msg.fragment.dialog.LobbyDialogFragment;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 消息页单子大厅
 */
public class MessageOrderLobby extends BaseFragment<MakeOrderPresenter> implements
        MakeOrderContract.View2 {

    private static final String TAG = "MessageOrderLobby.class";

    @BindView(R.id.recycle_view)
    RecyclerView mRecyleView;

    @BindView(R.id.ll_empty_view)
    LinearLayout mLLEmptyView;
    @BindView(R.id.txt_empty_title)
    TextView mTxtEmptyView;

    MsgLobbyAdapter lobbyAdapter;

    /** The presenter as the lobby's listeners and tasks reach it. */
    MakeOrderPresenter lobbyPresenter;

    String emptyHint = "暂时还没有单子可抢哦～";

    private int pendingIndex;

    private CompositeDisposable disposables = new CompositeDisposable();

    String orderId = "";

    /**
     * Takes no arguments; each call returns a new instance.
     */
    public static MessageOrderLobby newInstance() {
        return new MessageOrderLobby();
    }

    @Override
    public void showLoading() {
        // DialogFragment.show only schedules the transaction, so setting the callback right after
        // still happens before the user can interact with the dialog.
        LobbyDialogFragment lobbyDialogFragment = LobbyDialogFragment.newInstance();
        lobbyDialogFragment.show(getChildFragmentManager(), "");
        lobbyDialogFragment.setCallback(new LobbyDialogCallback(this, lobbyDialogFragment));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_order_lobby;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The adapter is created here and not in initViews, so showLobbyList needs a lazy load to
        // have run first.
        lobbyAdapter = new MsgLobbyAdapter(context);
        mRecyleView.setAdapter(lobbyAdapter);
        lobbyAdapter.setOnBtnClickListener(new OrderLobbyItemClickListener(this));
        mRecyleView.addOnScrollListener(new OrderLobbyScrollListener(this));

    }

    @Override
    public void initViews() {
        lobbyPresenter = presenter;
        presenter.attachView(this);
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
    }

    public void refreshOrderList() {
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Removing any queued message 1 before sending keeps a single poll chain. Without it, two
        // setRefreshing(true) calls would each re-arm every 1.5 s and double the polling rate.
        if (refreshing) {
            if (mLLEmptyView != null) {
                mLLEmptyView.setVisibility(View.GONE);
            }
            if (refreshHandler == null) {
                refreshHandler = new RefreshHandler();
            }
            this.refreshing = true;
            refreshHandler.removeMessages(1);
            refreshHandler.sendEmptyMessage(1);
        } else {
            // Checking mLLEmptyView also covers mTxtEmptyView, since the binding sets and clears
            // the three views together.
            if (mLLEmptyView != null) {
                if (lobbyAdapter != null && lobbyAdapter.getItems().size() > 0) {
                    lobbyAdapter.clearItems();
                    lobbyAdapter.notifyDataSetChanged();
                }
                if (mLLEmptyView != null && mLLEmptyView.getVisibility() != View.VISIBLE) {
                    mLLEmptyView.setVisibility(View.VISIBLE);
                }
                mTxtEmptyView.setText("暂不能使用该功能哦～");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    RefreshHandler refreshHandler;
    boolean refreshing;

    @Override
    public void onPause() {
        super.onPause();
        // The handler is created lazily in several places; creating it here lets removeCallbacks
        // run even if polling never started.
        if (refreshHandler == null) {
            refreshHandler = new RefreshHandler();
        }
        // Removes a posted refreshTask and clears the flag, so the next poll message, if any, does
        // not re-arm.
        refreshHandler.removeCallbacks(refreshTask);
        refreshing = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the lobby every time the page resumes, not only on first load.
        presenter.refresh();
    }

    /**
     * A single shared task instance, so removeCallbacks in onPause can find what the handler
     * posted.
     */
    Runnable refreshTask = new LobbyPollTask(this);

    @Subscriber(tag = "message_order_lobby")
    public void onUpdateList(com.cybetra.yami.common.events.OrderLobbyEvent event) {
        if (refreshHandler == null) {
            refreshHandler = new RefreshHandler();
        }
        // A refresh event drops the pending poll message and asks the presenter directly. Any
        // other event also clears the flag, ending the polling.
        if (event.refresh) {
            refreshHandler.removeMessages(1);
            presenter.refresh();
        } else {
            refreshing = false;
            refreshHandler.removeMessages(1);
        }
    }

    @Override
    public void showLobbyList(List<MsgOrderLobbyBean.Lobby> lobby) {
        if (mLLEmptyView != null && mLLEmptyView.getVisibility() == View.VISIBLE) {
            mLLEmptyView.setVisibility(View.GONE);
        }
        // Clearing first means a shorter or empty result removes the old rows.
        lobbyAdapter.clearItems();
        lobbyAdapter.setItems(lobby);
    }

    @Override
    public void showMakeOrder(MakeOrderBean bean) {
        // After a successful grab, posts an exit-room event, marks the bean as type 1 and passes
        // it as a Serializable under match_order to the conversation screen.
        EventPoster.post("ON_USER_EXIT_ROOM", true);
        ToastHelper.show("抢单成功");
        bean.setType(1);
        Bundle bundle = new Bundle();
        bundle.putSerializable("match_order", bean);
        openActivityWithBundle(MatchConversationActivity.class, bundle);
    }

    @Override
    public void setOrderCount(int count) {
        // Any count other than 2 shows a confirmation dialog whose callback receives the count. A
        // count of 2 goes straight to the permission step.
        if (count != 2) {
            DialogNormalView.Builder builder = new DialogNormalView.Builder();
            builder.setTitle(getString(R.string.msg_order_grab)).setTitleCancel("取消")
                    .setTitleConfirm("确定").setTitleConfirmColor(R.color.color_FF5D00);
            NormalDialogFragment normalDialogFragment = NormalDialogFragment.newInstance(builder);
            normalDialogFragment.show(getChildFragmentManager(), "");
            normalDialogFragment.setCallback(new OrderCancelCallback(this, count));
        } else {
            String[] Permission = {
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_PHONE_STATE
            };
            // The id is copied now, so the grab uses this value even if orderId changes while the
            // permission prompt is open.
            String orderIdCopy = orderId;
            // Runtime permissions exist only from API 23 (M); older devices grant them at install,
            // so the grab runs at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                RxPermissions rxPermission = new RxPermissions(MessageOrderLobby.this.getActivity());
                rxPermission.request(Permission).subscribe(new PermissionResultCallback(this, orderIdCopy));
            } else {
                presenter.grabOrder(orderIdCopy, UserSessionManager.getCustomerId());
            }
        }
    }

    @Override
    public void showLoadingPage(String title, String subTitle) {
        super.showLoadingPage(title, subTitle);
        hideContentView(com.hhd.qmgame.R.id.ll_content);
        // Offline, the network hint is shown with the final flag true. Online, only the title is
        // shown, with the flag false, and the given subtitle is not used.
        if (!NetworkUtils2.isConnected(context)) {
            updateLoadingPage(getString(R.string.hint_not_network), getString(R.string.hint_plz_check_network), R.drawable.icon_network_none, true);
        } else {
            updateLoadingPage(title, "", R.drawable.icon_network_none, false);
        }
    }

    @Override
    public void hideLoading() {
        // Posting to the empty view's queue runs the runnable later on the UI thread; the empty
        // view must be bound when this is called.
        mLLEmptyView.post(new OrderLobbyRefreshRunnable(this));
    }

    @Override
    public void onRetry() {
        // Retry here only calls onLoadFinished; the reload happens in onLoadingRetry.
        onLoadFinished();
    }

    @Override
    protected void onLoadingRetry(Context context) {
        super.onLoadingRetry(context);
        presenter.refresh();
    }

    // 轮询：每次消息都执行刷新任务，仍在刷新时 1.5 秒后再发一次
    class RefreshHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The flag is read as each message is handled, so clearing it stops the chain after at
            // most one more run.
            post(refreshTask);
            if (refreshing) {
                sendEmptyMessageDelayed(1, 1500L);
            }
        }
    }


}
