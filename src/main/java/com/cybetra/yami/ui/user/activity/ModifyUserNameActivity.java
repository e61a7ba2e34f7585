/*
 * Lets the user edit their nickname and save it to the server. start prefills the field, initView
 * caps its length, and save refuses blank input with a toast before sending the trimmed name. A
 * reply with or without data counts as success: the cached session user gets the new name, the
 * name is returned to the caller, and the screen closes.
 */
package com.cybetra.yami.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.user.bean.User;
import com.quatatec.plus.statistic.toast.ToastHelper;

/**
 * Changes the nickname (1 to MAX_LENGTH characters, surrounding spaces dropped; a blank one is refused). The new name goes
 * back to the starter as "extra_nick_name" under request code 4098.
 */
public class ModifyUserNameActivity extends BaseActivity<BasePresenter> {
    public static final int MAX_LENGTH = 12;
    static final String EXTRA_NICK_NAME = "extra_nick_name";

    private EditText nickNameEt;

    public static void start(Activity activity, String nickName) {
        Intent intent = new Intent(activity, ModifyUserNameActivity.class);
        intent.putExtra(EXTRA_NICK_NAME, nickName);
        activity.startActivityForResult(intent, 4098);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_modify_user_name;
    }

    @Override
    public void initView() {
        nickNameEt = findViewById(R.id.et_nick_name);
        // The filter also applies to the prefilled text, so an older name longer than 12
        // characters is cut to 12.
        nickNameEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        nickNameEt.setText(getIntent().getStringExtra(EXTRA_NICK_NAME));
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    private void save() {
        // Trimming first means "   " counts as blank and " Amy " is saved as "Amy".
        String nickName = nickNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            ToastHelper.show("请输入昵称");
            return;
        }
        presenter.subscribe(ApiClient.userService().updateNickName(UserSessionManager.getCustomerId(), nickName),
                new BaseHttpObserver<User>() {
                    @Override
                    protected void onSuccess(User data) {
                        // The returned User is ignored; only the name that was sent is used.
                        onEmpty();
                    }

                    @Override
                    protected void onEmpty() {
                        // Without a cached user, the server still has the new name, but only the
                        // returned result carries it to the caller.
                        User user = UserSessionManager.getCurrentUser();
                        if (user != null) {
                            user.nickName = nickName;
                            UserSessionManager.setCurrentUser(user);
                        }
                        setResult(RESULT_OK, new Intent().putExtra(EXTRA_NICK_NAME, nickName));
                        finish();
                    }
                });
    }
}
