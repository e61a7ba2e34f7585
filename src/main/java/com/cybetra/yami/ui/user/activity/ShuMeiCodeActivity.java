package com.cybetra.yami.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.ClickUtils2;
import com.ishumei.captcha.SmCaptcha;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.quatatec.plus.statistic.util.EventPoster;

/**
 * The security check a risky login or registration must pass (server code 5100). The user
 * completes Shumei's captcha, and a failed captcha is told on the screen; the backend confirms a
 * solved one (user/checkShumeiCaptcha, with the request id the captcha gave, the account's customer
 * id and the device). The result goes out as SHUMEI_CODE_RESULT: "true" when confirmed, "false"
 * when the backend refused or the user left, and the screen closes.
 */
public class ShuMeiCodeActivity extends BaseActivity<BasePresenter> {
    private static final String EXTRA_CUSTOMER_ID = "customer_id";
    private static final String EXTRA_EVENT_ID = "event_id";

    private String customerId;
    private boolean reported;

    public static void launch(Context context, String customerId) {
        start(context, customerId, "");
    }

    public static void start(Context context, String customerId) {
        start(context, customerId, "");
    }

    public static void start(Context context, String customerId, String eventId) {
        Intent intent = new Intent(context, ShuMeiCodeActivity.class);
        intent.putExtra(EXTRA_CUSTOMER_ID, customerId);
        intent.putExtra(EXTRA_EVENT_ID, eventId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_shumei_code;
    }

    @Override
    public void initView() {
        customerId = getIntent().getStringExtra(EXTRA_CUSTOMER_ID);
        findViewById(R.id.iv_shumei_close).setOnClickListener(v -> finish());
        TextView verify = findViewById(R.id.tv_shumei_verify);
        verify.setOnClickListener(this::verify);
    }

    private void verify(View view) {
        view.setEnabled(false);
        SmCaptcha.verify(this, new SmCaptcha.ResultListener() {
            @Override
            public void onSuccess(String rid) {
                confirm(rid);
            }

            @Override
            public void onError(int code, String message) {
                // The user stays on the screen and may try again or leave.
                ((TextView) findViewById(R.id.tv_shumei_tip)).setText("验证未通过：" + message);
                view.setEnabled(true);
            }
        });
    }

    /** The backend confirms the rid the captcha gave. */
    private void confirm(String rid) {
        presenter.subscribe(ApiClient.userService().checkShumeiCaptcha(rid, customerId,
                ClickUtils2.getDeviceId(this)), new BaseHttpObserver<String>() {
            @Override
            protected void onNext(String data) {
                report("true");
            }

            @Override
            protected void onEmpty() {
                report("true");
            }

            @Override
            protected void onError(String msg, int code) {
                ToastHelper.show(msg);
                report("false");
            }
        });
    }

    private void report(String result) {
        reported = true;
        EventPoster.post("SHUMEI_CODE_RESULT", result);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (!reported) {
            EventPoster.post("SHUMEI_CODE_RESULT", "false");
        }
        super.onDestroy();
    }
}
