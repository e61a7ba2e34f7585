/*
 * Screen where the user enters a code to turn juvenile protection off. The next button starts
 * disabled, and CloseCodeChangedListener and CloseNextClickListener, both built with this
 * activity, handle input and submission. The customer hotline read from VoicePreferences is shown
 * below the code field. Finishing always hides the keyboard first. Back press either navigates
 * normally or exits the whole app, depending on whether a protection password is stored for the
 * current customer.
 */
package com.cybetra.yami.ui.user.module.juvenile;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hhd.qmgame.R;
import com.orhanobut.hawk.Hawk;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.utils.AppExitUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.cybetra.yami.ui.live.widget.verEdit.VerificationCodeEditText;

public class JuvenileProtectionCloseActivity extends BaseActivity {

    @BindView(com.cybetra.yami.R.id.pw_et)
    VerificationCodeEditText pwEt;

    @BindView(com.cybetra.yami.R.id.iv_next)
    ImageView ivNext;

    @BindView(com.cybetra.yami.R.id.tv_kefu_mobile)
    TextView mTvKefuMobile;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    public static void start(Context context) {
        Intent intent = new Intent(context, JuvenileProtectionCloseActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return com.cybetra.yami.R.layout.activity_juvenile_protection_close;
    }

    @Override
    public void initView4() {
        setStatusBarVisibility(View.GONE);
        ivNext.setEnabled(false);
        pwEt.setOnVerificationCodeChangedListener(new CloseCodeChangedListener(this));
        ivNext.setOnClickListener(new CloseNextClickListener(this));

        // With no stored number, the empty default leaves the label with nothing after the colon.
        mTvKefuMobile.setText("客服热线：" + VoicePreferences.getString(this, "SP_KEFU_MOBILE", ""));
        ivBack.setOnClickListener(new CloseBackClickListener(this));
    }

    @Override
    public void initData() {

    }

    //关闭键盘
    private void hideKeyboard2(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(pwEt.getWindowToken(), 0);
        }
    }
    @Override
    public void finish() {
        // The keyboard is hidden before super.finish, while pwEt's window token still belongs to
        // an attached window.
        hideKeyboard2();
        super.finish();
    }
    @Override
    public void onBackPressed() {
        // If a value is stored under JuvenileProtectionPWD_ plus the customer id, back finishes
        // this screen and exits the app. A null or empty value lets normal back navigation run.
        if (TextUtils.isEmpty((String) (Hawk.get("JuvenileProtectionPWD_" + UserSessionManager.getCustomerId())))) {
            super.onBackPressed();
        } else {
            finish();
            AppExitUtils.exitApp();
        }
    }
}
