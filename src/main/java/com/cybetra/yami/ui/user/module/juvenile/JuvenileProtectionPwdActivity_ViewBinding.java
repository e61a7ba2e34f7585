/*
 * Butter Knife binding for JuvenileProtectionPwdActivity. The two-argument constructor finds each
 * of the seven views under the source and stores it in the matching activity field: both code
 * fields, both step layouts, the next and confirm images, and the back image. unbind clears the
 * same seven fields and the target, so the activity must not use those views afterwards.
 */
package com.cybetra.yami.ui.user.module.juvenile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.live.widget.verEdit.VerificationCodeEditText;

public class JuvenileProtectionPwdActivity_ViewBinding implements Unbinder {
    private JuvenileProtectionPwdActivity target;

    @UiThread
    public JuvenileProtectionPwdActivity_ViewBinding(JuvenileProtectionPwdActivity target) {
        // Uses the window's decor view as the search root, which requires the content view to be
        // set first.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        JuvenileProtectionPwdActivity target = this.target;
        if (target == null) {
            // Calling unbind twice throws, because the first call nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mPwEt = null;
            target.sureIv = null;
            target.ivNext = null;
            target.llStep1 = null;
            target.pwEt2 = null;
            target.llStep2 = null;
            target.ivBack = null;
        }
    }

    @UiThread
    public JuvenileProtectionPwdActivity_ViewBinding(JuvenileProtectionPwdActivity target, View source) {
        this.target = target;
        target.mPwEt = Utils.findRequiredViewAsType(source, R.id.pw_et, "field 'mPwEt'", VerificationCodeEditText.class);
        target.sureIv = Utils.findRequiredViewAsType(source, R.id.sure_iv, "field 'sureIv'", ImageView.class);
        target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
        target.llStep1 = Utils.findRequiredViewAsType(source, R.id.ll_step_1, "field 'llStep1'", LinearLayout.class);
        target.pwEt2 = Utils.findRequiredViewAsType(source, R.id.pw_et_2, "field 'pwEt2'", VerificationCodeEditText.class);
        target.llStep2 = Utils.findRequiredViewAsType(source, R.id.ll_step_2, "field 'llStep2'", LinearLayout.class);
        // Only ivBack resolves its id through com.hhd.qmgame.R.
        target.ivBack = Utils.findRequiredViewAsType(source, com.hhd.qmgame.R.id.ivBack, "field 'ivBack'", ImageView.class);
    }
}
