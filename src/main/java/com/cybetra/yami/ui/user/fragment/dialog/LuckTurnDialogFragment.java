/*
 * Fetches the draw page for the current customer when the view is created and shows how many draws
 * remain. A submit click is refused when the count is zero or less; otherwise a draw is requested,
 * and an award with a non-empty bonuz lowers the count by one locally and posts a
 * LuckTurnAwardRunnable on the main-thread handler. Help opens an H5 page, more opens the records
 * dialog as a child, and pay starts the recharge activity and closes this dialog. onDestroyView
 * clears pending handler work and requests, then unbinds the views.
 */
package com.cybetra.yami.ui.user.fragment.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cybetra.yami.R;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.http.HttpRequestHelper;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.user.activity.RechargeCashActivity;
import com.cybetra.yami.ui.user.bean.DrawAwardBean;
import com.cybetra.yami.ui.user.bean.LuckyConfigBean;
import com.cybetra.yami.ui.user.view.luckyturn.LuckyMonkeyPanelView;
import com.quatatec.plus.statistic.config.H5Config;
import com.quatatec.plus.statistic.router.Router;
import com.quatatec.plus.statistic.toast.ToastHelper;

import java.util.HashMap;

/**
 * The first-recharge lucky wheel: the draws left, a draw spins the wheel to the prize the server
 * drew and then shows it; also the rules, my records and the way to recharge for more draws.
 */
public class LuckTurnDialogFragment extends DialogFragment {
    /**
     * Static, so every instance shares it; it posts to the main thread.
     */
    static final Handler handler = new Handler(Looper.getMainLooper());

    @BindView(R.id.lucky_turn_panel)
    LuckyMonkeyPanelView mLuckyTurn;
    @BindView(R.id.tv_num)
    TextView tvBalance;

    private Unbinder unbinder;
    private final HttpRequestHelper requests = new HttpRequestHelper();
    /**
     * Local copy of the remaining draws, changed only through showBalance.
     */
    private long balance;

    public static LuckTurnDialogFragment newInstance() {
        return new LuckTurnDialogFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_luck_turn, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requests.request(ApiClient.taskService().getDrawPage(ApiClient.createBody(customerParams())), new BaseHttpObserver<LuckyConfigBean>() {
            @Override
            protected void onSuccess(LuckyConfigBean config) {
                showBalance(config.getBalance());
            }
        });
    }

    /**
     * Builds a new map on each call, and both the page request and the draw request use it as
     * their body.
     */
    private static HashMap<String, String> customerParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        return params;
    }

    private void showBalance(long balance) {
        this.balance = balance;
        tvBalance.setText("剩余抽奖次数：" + balance);
    }

    @OnClick({R.id.iv_close, R.id.view_bg, R.id.tv_submit, R.id.iv_help, R.id.tv_more, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            // Close and background taps share one case, so a tap outside the panel also closes the
            // dialog.
            case R.id.view_bg:
                dismiss();
                break;
            case R.id.tv_submit:
                // Checked against the local count, so a count of 0 sends no request, and a
                // negative count from the server is refused as well.
                if (balance <= 0) {
                    ToastHelper.show("抽奖次数不足");
                    return;
                }
                requests.request(ApiClient.taskService().drawFirstCharge(ApiClient.createBody(customerParams())), new BaseHttpObserver<DrawAwardBean>() {
                    @Override
                    protected void onSuccess(DrawAwardBean award) {
                        // An award whose bonuz is null or empty changes nothing: the count stays
                        // the same and no runnable is posted.
                        if (award.getBonuz() != null && !award.getBonuz().isEmpty()) {
                            // The count is lowered here instead of being fetched again, so 3
                            // becomes 2 and is shown at once.
                            showBalance(balance - 1);
                            handler.post(new LuckTurnAwardRunnable(LuckTurnDialogFragment.this, award, 0));
                        }
                    }
                });
                break;
            case R.id.iv_help:
                Router.open(view.getContext(), H5Config.TURNTABLE_URL);
                break;
            case R.id.tv_more:
                new LuckyRecordDialogFragment().show(getChildFragmentManager(), "records");
                break;
            case R.id.tv_pay:
                startActivity(new Intent(view.getContext(), RechargeCashActivity.class));
                // Dismissed after the activity is started, so the dialog is closed when the user
                // returns.
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing null removes every pending post on the shared handler, so no queued award
        // runnable runs after the views are unbound below.
        handler.removeCallbacksAndMessages(null);
        requests.clear();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
