package com.cybetra.yami.ui.user.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.cybetra.yami.R;
import com.quatatec.plus.statistic.config.WebPages;
import com.quatatec.plus.statistic.router.Router;

/**
 * The privacy notice shown before login: the user agreement and the privacy policy open as web
 * pages; only "agree" or "disagree" closes it (the listeners store the answer).
 */
public class PrivacyDialog extends Dialog {
    private final com.quatatec.plus.statistic.privacydialog.OnConfirmListener confirmListener;
    private final com.quatatec.plus.statistic.privacydialog.OnCancelListener cancelListener;

    /** OnCancelListener is named in full: Dialog's own OnCancelListener would hide it. */
    public PrivacyDialog(Context context, com.quatatec.plus.statistic.privacydialog.OnConfirmListener confirmListener,
                         com.quatatec.plus.statistic.privacydialog.OnCancelListener cancelListener) {
        super(context);
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        findViewById(R.id.tv_privacy_agreement).setOnClickListener(v -> Router.open(getContext(), WebPages.USER_AGREEMENT));
        findViewById(R.id.tv_privacy_policy).setOnClickListener(v -> Router.open(getContext(), WebPages.PRIVACY_POLICY));
        findViewById(R.id.tv_privacy_agree).setOnClickListener(v -> confirmListener.onConfirm(this));
        findViewById(R.id.tv_privacy_disagree).setOnClickListener(v -> cancelListener.onCancel(this));
    }
}
