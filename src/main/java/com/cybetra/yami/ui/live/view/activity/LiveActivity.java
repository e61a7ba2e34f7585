package com.cybetra.yami.ui.live.view.activity;

import android.content.Context;
import android.content.Intent;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.http.HttpRequestHelper;
import com.cybetra.yami.ui.live.model.LiveToStartBean;
import com.cybetra.yami.ui.live.model.StopLiveInfo;
import com.cybetra.yami.ui.live.view.fragment.AudienceFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * The anchor's live room: the room (AudienceFragment as the anchor, with music and PK) while the
 * broadcast runs; closing it ends the broadcast.
 */
public class LiveActivity extends BaseActivity<BasePresenter> {
    public static final String EXTRA_START = "live_start";
    /** Whether the user is broadcasting now (other screens refuse to start another room). */
    public static boolean isLiving;

    private final HttpRequestHelper requests = new HttpRequestHelper();
    private LiveToStartBean start;

    public static void start(Context context, LiveToStartBean bean) {
        Intent intent = new Intent(context, LiveActivity.class).putExtra(EXTRA_START, bean);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_audience;
    }

    @Override
    public void initView() {
        pageName = "live_room_page";
        start = (LiveToStartBean) getIntent().getSerializableExtra(EXTRA_START);
        if (start == null) {
            finish();
            return;
        }
        isLiving = true;
        if (getSupportFragmentManager().findFragmentById(R.id.audience_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.audience_container, AudienceFragment.newInstance(start.roomId, true))
                    .commitNow();
        }
    }

    /** The "收到的PK" tab was opened: its dot goes (the PK sheet has already refreshed it). */
    public void onReceivePkTabSelected() {
    }

    @Override
    protected void onDestroy() {
        if (isFinishing() && start != null) {
            isLiving = false;
            Map<String, Object> params = new HashMap<>();
            params.put("roomId", start.roomId);
            requests.request(ApiClient.getLiveService().stopLive(ApiClient.createBody(params)), new BaseHttpObserver<StopLiveInfo>());
        }
        super.onDestroy();
    }
}
