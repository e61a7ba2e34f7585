/*
 * Lets the user edit their signature and save it to the server. start prefills the field from the
 * caller's value, initView sets up the length cap and the live counter, and the save button sends
 * the trimmed text. A reply with or without data counts as success: the cached session user is
 * updated, the new text is returned to the caller, and the screen closes.
 */
package com.cybetra.yami.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.user.bean.User;

/**
 * Changes the signature (at most MAX_LENGTH characters; empty clears it), with a "n/30" counter.
 * The new signature goes back to the starter as "extra_sign" under request code 4099.
 */
public class ModifySignActivity extends BaseActivity<BasePresenter> {
    public static final int MAX_LENGTH = 30;
    static final String EXTRA_SIGN = "extra_sign";

    private EditText signEt;
    private TextView numberTv;

    public static void start(Activity activity, String sign) {
        Intent intent = new Intent(activity, ModifySignActivity.class);
        intent.putExtra(EXTRA_SIGN, sign);
        activity.startActivityForResult(intent, 4099);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_modify_sign;
    }

    @Override
    public void initView() {
        signEt = findViewById(R.id.et_sign);
        numberTv = findViewById(R.id.tv_input_number);
        // EditText filters also apply to setText, so a prefilled signature longer than 30
        // characters is cut to its first 30.
        signEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        signEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit; the count is in UTF-16 chars, so typing "hello" shows 5/30.
                numberTv.setText(s.length() + "/" + MAX_LENGTH);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        signEt.setText(getIntent().getStringExtra(EXTRA_SIGN));
        // Shows the count for the prefilled text right away, e.g. a 12-character signature reads
        // 12/30.
        numberTv.setText(signEt.length() + "/" + MAX_LENGTH);
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    private void save() {
        // Trimming turns "  hi " into "hi"; all-space input becomes empty and is sent as is, which
        // clears the signature.
        String sign = signEt.getText().toString().trim();
        presenter.subscribe(ApiClient.userService().updateSignName(UserSessionManager.getCustomerId(), sign),
                new BaseHttpObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // An empty reply takes the same success path as one with data.
                        onEmpty();
                    }

                    @Override
                    protected void onEmpty() {
                        // Keeps the cached session user in step with the server; when no user is
                        // cached, only the result is returned.
                        User user = UserSessionManager.getCurrentUser();
                        if (user != null) {
                            user.signName = sign;
                            UserSessionManager.setCurrentUser(user);
                        }
                        setResult(RESULT_OK, new Intent().putExtra(EXTRA_SIGN, sign));
                        finish();
                    }
                });
    }
}
