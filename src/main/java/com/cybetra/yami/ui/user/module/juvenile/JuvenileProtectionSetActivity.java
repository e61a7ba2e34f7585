/*
 * Screen where the user enters a code to set up juvenile protection. It is opened through start,
 * which stores an isHome flag as an intent extra. initView4 disables the next button, reads the
 * flag, attaches the code-change, next and back listeners built with this activity, and shows the
 * hotline from VoicePreferences. On destroy, if the screen was opened from home and exited was
 * never set, the whole process ends with System.exit.
 */
package com.cybetra.yami.ui.user.module.juvenile;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hhd.qmgame.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.cybetra.yami.ui.live.widget.verEdit.VerificationCodeEditText;

public class JuvenileProtectionSetActivity extends BaseActivity {

    @BindView(com.cybetra.yami.R.id.pw_et)
    VerificationCodeEditText pwEt;

    @BindView(com.cybetra.yami.R.id.iv_next)
    ImageView ivNext;

    @BindView(com.cybetra.yami.R.id.tv_kefu_mobile)
    TextView mTvKefuMobile;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @Override
    public int getLayoutResId() {
        return com.cybetra.yami.R.layout.activity_juvenile_protection_set;
    }

    private boolean fromHome;

    @Override
    public void initView4() {
        setStatusBarVisibility(View.GONE);
        ivNext.setEnabled(false);
        // A missing extra reads as false, so the System.exit path in onDestroy applies only when
        // start passed true.
        fromHome = getIntent().getBooleanExtra("isHome", false);
        pwEt.setOnVerificationCodeChangedListener(new SetCodeChangedListener(this));
        ivNext.setOnClickListener(new SetNextClickListener(this));

        mTvKefuMobile.setText("客服热线："+VoicePreferences.getString(this,"SP_KEFU_MOBILE",""));

        ivBack.setOnClickListener(new SetBackClickListener(this));
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!exited && fromHome) {
            System.exit(0);
        }
    }

    public static void start(Context context, boolean isHome) {
        Intent intent = new Intent(context, JuvenileProtectionSetActivity.class);
        intent.putExtra("isHome", isHome);
        context.startActivity(intent);
    }

    /**
     * Package-private flag that classes in this package can set to true, which skips the process
     * exit in onDestroy.
     */
    boolean exited;

    //关闭键盘
    final void hideKeyboard4() {
        InputMethodManager imm = (InputMethodManager)  getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // A null pwEt, as after unbind, skips the hide call.
            EditText pwEt = this.pwEt;
            if (pwEt != null)
                imm.hideSoftInputFromWindow(pwEt.getWindowToken(), 0);
        }
    }

}
