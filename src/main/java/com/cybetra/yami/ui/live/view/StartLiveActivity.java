/*
 * The go button first checks LiveActivity.isLiving and refuses with a toast while it is set.
 * Otherwise it posts startLive with the session customer id and a title. On success it opens
 * LiveActivity with the returned bean and finishes this screen.
 */
package com.cybetra.yami.ui.live.view;

import android.text.TextUtils;
import android.widget.EditText;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.live.model.LiveToStartBean;
import com.cybetra.yami.ui.live.view.activity.LiveActivity;
import com.quatatec.plus.statistic.toast.ToastHelper;

import java.util.HashMap;
import java.util.Map;

/** "开始直播" from the mine menu: the broadcast's title, then the live room opens (LiveActivity). */
public class StartLiveActivity extends BaseActivity<BasePresenter> {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_start_live;
    }

    @Override
    public void initView() {
        findViewById(R.id.start_live_back).setOnClickListener(v -> finish());
        EditText title = findViewById(R.id.start_live_title);
        findViewById(R.id.start_live_go).setOnClickListener(v -> {
            // LiveActivity sets this static flag for the length of a broadcast, so a second start
            // is blocked locally, before any request is sent.
            if (LiveActivity.isLiving) {
                ToastHelper.show("正在直播中");
                return;
            }
            startLive(title.getText().toString().trim());
        });
    }

    void startLive(String liveTitle) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        // A blank title (already trimmed on click) falls back to nickname + 的直播间; for example,
        // nickname "abc" gives "abc的直播间".
        params.put("liveTitle", TextUtils.isEmpty(liveTitle) ? UserSessionManager.getNickName() + "的直播间" : liveTitle);
        presenter.subscribe(ApiClient.getLiveService().startLive(ApiClient.createBody(params)), new BaseHttpObserver<LiveToStartBean>() {
            @Override
            protected void onSuccess(LiveToStartBean bean) {
                LiveActivity.start(StartLiveActivity.this, bean);
                // This screen is finished after the live room is launched, so Back from the room
                // does not return to this form.
                finish();
            }

            @Override
            protected void onError(String msg) {
                // On failure the form stays open with the typed title, so the user can try again.
                ToastHelper.show(msg);
            }
        });
    }
}
