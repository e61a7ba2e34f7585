/*
 * Edits the nickname and gender and saves them through the presenter. The launch extras prefill
 * the nickname field. submit checks both inputs, turns the checked radio button into a sex code
 * and sends the update. On success it writes the new nickname and sex back to the session user and
 * closes the screen.
 */
package com.cybetra.yami.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.base.BaseBean;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.user.bean.User;
import com.quatatec.plus.statistic.toast.ToastHelper;

/**
 * Completing the profile right after registration (type 1): the nickname the server gave, which
 * the user may change, and the gender (1 male, 0 female). Saving sends them (user/setHeardUrl)
 * and keeps them on the session user.
 */
public class UserEditActivity extends BaseActivity<BasePresenter> {
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_NICK_NAME = "nick_name";

    private EditText nickNameEt;
    private RadioGroup genderGroup;

    /**
     * Puts the type and nickname into the intent extras; start below only delegates here.
     */
    public static void launch(Context context, int type, String nickName) {
        Intent intent = new Intent(context, UserEditActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_NICK_NAME, nickName);
        context.startActivity(intent);
    }

    public static void start(Context context, int type, String nickName) {
        launch(context, type, nickName);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_edit;
    }

    @Override
    public void initView() {
        nickNameEt = findViewById(R.id.et_edit_nick_name);
        genderGroup = findViewById(R.id.rg_edit_gender);
        nickNameEt.setText(getIntent().getStringExtra(EXTRA_NICK_NAME));
        findViewById(R.id.tv_edit_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // The text is trimmed, so a nickname made only of spaces counts as empty and is rejected.
        String nickName = nickNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            ToastHelper.show("请输入昵称");
            return;
        }
        int checked = genderGroup.getCheckedRadioButtonId();
        // RadioGroup reports -1 when no button is checked, so saving is blocked until a gender is
        // picked.
        if (checked == -1) {
            ToastHelper.show("请选择性别");
            return;
        }
        // Any checked button other than the male one maps to 0.
        int sex = checked == R.id.rb_edit_male ? 1 : 0;
        User user = UserSessionManager.getCurrentUser();
        // Resends the session user's current phone and avatar url with the new values; with no
        // session user both go as null.
        presenter.subscribe(ApiClient.userService().updateProfile(UserSessionManager.getCustomerId(), user == null ? null : user.phone,
                nickName, user == null ? null : user.headPortraitUrl, sex), new BaseHttpObserver<BaseBean>() {
            @Override
            protected void onNext(BaseBean data) {
                // Delegating here makes a response with a body and an empty response take the same
                // success path.
                onEmpty();
            }

            @Override
            protected void onEmpty() {
                // Reads the session user again when the response arrives instead of reusing the
                // one read at submit. If there is none, nothing is stored but the screen still
                // closes.
                User current = UserSessionManager.getCurrentUser();
                if (current != null) {
                    current.nickName = nickName;
                    current.sex = sex;
                    UserSessionManager.setCurrentUser(current);
                }
                finish();
            }
        });
    }
}
