/*
 * Settings for a one-to-one conversation. It loads whether the other user is blocked, then lets
 * the current user toggle that, open the user's profile, or open a report form as a fragment. The
 * views and the three keys are bound by Butter Knife, and onClick dispatches by view id. blocked
 * mirrors the last state the server confirmed: initData sets it from the check, and the block key
 * changes it only after the add or remove call succeeds.
 */
package com.cybetra.yami.ui.msg.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.activity.PersonalHomePageActivity;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.quatatec.plus.statistic.toast.ToastHelper;

import java.util.HashMap;

/**
 * Settings of a one-to-one conversation: the other user's profile, blocking or unblocking them,
 * and reporting them (ConversationSettingFragment).
 */
public class ConversationSettingActivity extends BaseActivity<BasePresenter> {
    static final String EXTRA_TARGET_ID = "targetId";
    static final String EXTRA_NAME = "name";
    static final String EXTRA_PORTRAIT = "portrait";

    @BindView(R.id.iv_setting_avatar)
    ImageView mAvatar;
    @BindView(R.id.tv_setting_name)
    TextView mName;
    @BindView(R.id.tv_setting_black)
    TextView mBlack;

    String targetId;
    boolean blocked;

    public static void start(Context context, String targetId, String name, String portrait) {
        Intent intent = new Intent(context, ConversationSettingActivity.class);
        intent.putExtra(EXTRA_TARGET_ID, targetId);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_PORTRAIT, portrait);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_conversation_setting;
    }

    @Override
    public void initView4() {
        targetId = getIntent().getStringExtra(EXTRA_TARGET_ID);
        mName.setText(getIntent().getStringExtra(EXTRA_NAME));
        ImageLoader.loadImage(mAvatar, getIntent().getStringExtra(EXTRA_PORTRAIT), R.drawable.iv_default_user, R.drawable.iv_default_user);
        // The back key goes through onBackPressed rather than finish, so an open report fragment
        // is popped before the screen closes.
        findViewById(R.id.iv_setting_back).setOnClickListener(v -> onBackPressed());
    }

    /** Whether the user is blocked already decides what the block key does. */
    @Override
    public void initData() {
        presenter.subscribe(ApiClient.getUserService().checkBlacklisted(ApiClient.createBody(params())), new BaseHttpObserver<String>() {
            @Override
            protected void onSuccess(String state) {
                // Only "1" or "true" count as blocked; any other state, null included, shows the
                // user as not blocked.
                showBlocked("1".equals(state) || "true".equals(state));
            }

            @Override
            protected void onError(String msg, int code) {
                ToastHelper.show(msg);
                // When the check fails, the block key is disabled, so the toggle is never sent
                // from an unknown state.
                mBlack.setEnabled(false);
            }
        });
    }

    private HashMap<String, String> params() {
        // The same body serves the check, the add and the remove: the current user's id, then the
        // other user's id.
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        params.put("blackCustomerId", targetId);
        return params;
    }

    void showBlocked(boolean blocked) {
        // The key's label names the action it will take next: unblock when blocked, block
        // otherwise.
        this.blocked = blocked;
        mBlack.setText(blocked ? "移出黑名单" : "加入黑名单");
    }

    @OnClick({R.id.tv_setting_profile, R.id.tv_setting_black, R.id.tv_setting_report})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_setting_profile) {
            PersonalHomePageActivity.start(this, targetId, 1);
        } else if (id == R.id.tv_setting_black) {
            // The target state is fixed before the request, so the reply applies the state that
            // was asked for.
            final boolean block = !blocked;
            presenter.subscribe(block ? ApiClient.getUserService().addToBlacklist(ApiClient.createBody(params()))
                    : ApiClient.getUserService().removeFromBlacklist(ApiClient.createBody(params())), new BaseHttpObserver<Object>() {
                @Override
                protected void onSuccess(Object data) {
                    // A reply with data and an empty reply are handled the same way; blocked and
                    // the label change only here, so a failed call leaves both as they were.
                    onEmpty();
                }

                @Override
                protected void onEmpty() {
                    showBlocked(block);
                    ToastHelper.show(block ? "已加入黑名单" : "已移出黑名单");
                }
            });
        } else if (id == R.id.tv_setting_report) {
            // The report fragment goes on the back stack, so back removes it before leaving the
            // screen.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_setting_container, ConversationSettingFragment.newInstance(targetId))
                    .addToBackStack(null)
                    .commit();
        }
    }
}
