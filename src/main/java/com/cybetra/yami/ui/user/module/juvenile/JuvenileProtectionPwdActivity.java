/*
 * Two-step screen for setting the juvenile protection password. The activity attaches itself to
 * its JuvenileProtectionPwdPresenter as the PwdView. It then wires separate listeners for the
 * first code field, the next button, the second code field, the confirm button and back. llStep1
 * and llStep2 hold the two steps, and whichever one is visible decides which field's keyboard is
 * hidden when the screen finishes.
 */
package com.cybetra.yami.ui.user.module.juvenile;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.hhd.qmgame.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.ui.live.widget.verEdit.VerificationCodeEditText;

public class JuvenileProtectionPwdActivity extends BaseActivity<JuvenileProtectionPwdPresenter> implements JuvenileProtectionPwdContract.PwdView {

    @BindView(com.cybetra.yami.R.id.pw_et)
    VerificationCodeEditText mPwEt;

    @BindView(com.cybetra.yami.R.id.sure_iv)
    ImageView sureIv;

    @BindView(com.cybetra.yami.R.id.iv_next)
    ImageView ivNext;

    @BindView(com.cybetra.yami.R.id.ll_step_1)
    LinearLayout llStep1;

    @BindView(com.cybetra.yami.R.id.pw_et_2)
    VerificationCodeEditText pwEt2;

    @BindView(com.cybetra.yami.R.id.ll_step_2)
    LinearLayout llStep2;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @Override
    public int getLayoutResId() {
        return com.cybetra.yami.R.layout.activity_juvenile_protection_pwd;
    }

    @Override
    public void initView4() {
        setStatusBarVisibility(View.GONE);
        presenter.attachView(this);
        ivNext.setEnabled(false);
        mPwEt.setOnVerificationCodeChangedListener(new PwdFirstCodeChangedListener(this));
        ivNext.setOnClickListener(new PwdNextClickListener(this));
        pwEt2.setOnVerificationCodeChangedListener(new PwdSecondCodeChangedListener(this));
        sureIv.setOnClickListener(new PwdSureClickListener(this));
        ivBack.setOnClickListener(new PwdBackClickListener(this));
    }

    @Override
    public void initData() {

    }

    // Hides the keyboard of whichever password step is currently shown
    private void hideKeyboard3() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Any state other than VISIBLE on llStep1, such as GONE or INVISIBLE, is treated as
            // step two, so pwEt2's token is used.
            if (llStep1.getVisibility() == View.VISIBLE) {
                imm.hideSoftInputFromWindow(mPwEt.getWindowToken(), 0);
            } else {
                imm.hideSoftInputFromWindow(pwEt2.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void finish() {
        // The keyboard is hidden before super.finish, so the chosen field's window token is still
        // valid.
        hideKeyboard3();
        super.finish();
    }


}
