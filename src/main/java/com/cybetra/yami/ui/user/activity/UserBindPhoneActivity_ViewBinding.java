/*
 * Connects the phone-binding screen's fields and clicks to its layout. The constructor looks up
 * the phone and code inputs, the send-code view and the submit view in the given root and stores
 * them in the activity's fields. It routes clicks on send, submit and back to their listeners and
 * keeps those views. unbind clears the fields and listeners and throws if the binding was already
 * cleared.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.user.widget.ClearEditText;
import com.cybetra.yami.ui.user.widget.CountDownTextView;

public class UserBindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private UserBindPhoneActivity target;

    private View sendCodeView;

    private View submitView;

    private View backView;

    @UiThread
    public UserBindPhoneActivity_ViewBinding(UserBindPhoneActivity target) {
        // The single-argument form uses the window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserBindPhoneActivity_ViewBinding(final UserBindPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // send_code_tv is looked up once and used both as the countdown field and as a click
        // target.
        view = Utils.findRequiredView(source, R.id.send_code_tv, "field 'sendCodeTv' and method 'onViewClicked'");
        target.sendCodeTv = Utils.castView(view, R.id.send_code_tv, "field 'sendCodeTv'", CountDownTextView.class);
        sendCodeView = view;
        view.setOnClickListener(new BindPhoneSendCodeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", ImageView.class);
        submitView = view;
        view.setOnClickListener(new BindPhoneSubmitClickListener(this, target));
        // The back view is kept only for its listener and is not stored in any activity field.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new BindPhoneBackClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        UserBindPhoneActivity target = this.target;
        // A second call throws instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etCode = null;
        target.sendCodeTv = null;
        target.tvSubmit = null;

        // Each kept view has its listener removed before the reference is dropped, so no click
        // reaches a cleared activity.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
