/*
 * Shows the report reasons for one customer and, when a reason is tapped, sends a single report
 * request through the base presenter and closes once it succeeds. The reported customer id and the
 * optional content come in as intent extras set by start, and report reads them back on each tap.
 */
package com.cybetra.yami.ui.live.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.quatatec.plus.statistic.toast.ToastHelper;

/**
 * Reports a user, or a dynamic or comment of theirs: the reason chosen is sent with the reported
 * content ("id|content|"), if any.
 */
public class ReportActivity extends BaseActivity<BasePresenter> {

    public static final String EXTRA_CUSTOMER_ID = "report_customer_id";
    public static final String EXTRA_CONTENT = "report_content";

    /**
     * Starts the screen with no content extra, so the description sent is the tapped reason's text
     * alone.
     */
    public static void start(Context context, String customerId) {
        start(context, customerId, null);
    }

    public static void start(Context context, String customerId, String content) {
        context.startActivity(new Intent(context, ReportActivity.class)
                .putExtra(EXTRA_CUSTOMER_ID, customerId)
                .putExtra(EXTRA_CONTENT, content));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_report;
    }

    @Override
    public void initView4() {
        findViewById(R.id.iv_report_back).setOnClickListener(v -> finish());
        // Each reason passes its own view and a fixed reason id; report casts the view to TextView
        // to read the shown text, so these ids must be TextViews in the layout.
        findViewById(R.id.tv_report_harass).setOnClickListener(v -> report(v, "1"));
        findViewById(R.id.tv_report_porn).setOnClickListener(v -> report(v, "2"));
        findViewById(R.id.tv_report_fraud).setOnClickListener(v -> report(v, "3"));
    }

    private void report(View reasonView, String reasonId) {
        String reason = ((TextView) reasonView).getText().toString();
        String content = getIntent().getStringExtra(EXTRA_CONTENT);
        // The description is the reason text alone when there is no content extra, else the
        // content followed directly by the reason; for example, content "abc" and reason text "R"
        // give "abcR". The reporter is the logged-in customer and the reported one is the id
        // extra.
        presenter.subscribe(ApiClient.getUserService().insertReport(reasonId, UserSessionManager.getCustomerId(),
                getIntent().getStringExtra(EXTRA_CUSTOMER_ID), content == null ? reason : content + reason, null),
                new BaseHttpObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // A success with data is handled like an empty success: a single toast,
                        // then the screen closes.
                        onEmpty();
                    }

                    @Override
                    protected void onEmpty() {
                        ToastHelper.show("举报成功，我们会尽快处理");
                        finish();
                    }
                });
    }
}
