/*
 * Builds the whole dialog in code: a title, a VerificationCodeEditText, a hidden error line and a
 * 取消 button. When the field reports its input complete, the code goes to a private CodeHandler.
 * The two showInputDialog overloads bind that handler to their listener's callback by method
 * reference. The dialog stays open after a code is passed on, and the listener decides what
 * follows: showPasswordError to retry, or close to dismiss it.
 */
package com.cybetra.yami.ui.live.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.ui.live.widget.verEdit.VerificationCodeEditText;

/**
 * The password dialog of a locked room: the 4-digit password goes to the listener as soon as it is
 * complete; a wrong one shows the error and clears the field, "取消" closes the dialog.
 */
public class LiveDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirm(LiveDialog dialog, String input);

        void onCancel();
    }

    public interface OnInputListener {
        void onCodeEntered(LiveDialog liveDialog, String password);

        void onCancel();
    }

    private final VerificationCodeEditText codeView;
    private final TextView errorView;

    /**
     * The constructor is private, so callers obtain a dialog only through showInputDialog, which
     * also shows it.
     */
    private LiveDialog(Context context, String title, CodeHandler onCode, Runnable onCancel) {
        super(context, R.style.custom_dialog);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = DensityUtils.dp2px(context, 20);
        root.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.parseColor("#262626"));
        root.addView(titleView);
        codeView = new VerificationCodeEditText(context);
        codeView.setGravity(Gravity.CENTER);
        root.addView(codeView, new LinearLayout.LayoutParams(DensityUtils.dp2px(context, 200), LinearLayout.LayoutParams.WRAP_CONTENT));
        errorView = new TextView(context);
        errorView.setText("密码错误，请重新输入");
        errorView.setTextColor(Color.parseColor("#FF5D00"));
        errorView.setVisibility(View.GONE);
        root.addView(errorView);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(pad, pad / 2, pad, 0);
        cancel.setOnClickListener(v -> {
            // The dialog is dismissed before the listener is told, so onCancel always sees it
            // closed.
            dismiss();
            onCancel.run();
        });
        root.addView(cancel);
        setContentView(root);
        codeView.setOnVerificationCodeChangedListener(new VerificationCodeEditText.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the error line again, so the error is visible only between a
                // rejected code and the next keystroke.
                errorView.setVisibility(View.GONE);
            }

            @Override
            public void onInputCompleted(CharSequence s) {
                // The dialog itself is passed along so the listener can call showPasswordError or
                // close on it.
                onCode.onCode(LiveDialog.this, s.toString());
            }
        });
    }

    /**
     * This gives OnConfirmListener.onConfirm and OnInputListener.onCodeEntered a common shape, so
     * one constructor serves both listener types.
     */
    private interface CodeHandler {
        void onCode(LiveDialog dialog, String code);
    }

    public static LiveDialog showInputDialog(Context context, String title, OnConfirmListener listener) {
        LiveDialog dialog = new LiveDialog(context, title, listener::onConfirm, listener::onCancel);
        dialog.show();
        return dialog;
    }

    public static LiveDialog showInputDialog(Context context, String title, OnInputListener listener) {
        LiveDialog dialog = new LiveDialog(context, title, listener::onCodeEntered, listener::onCancel);
        dialog.show();
        return dialog;
    }

    /** The password was wrong: the dialog stays for another try. */
    public void showPasswordError() {
        // The field is cleared before the error is shown. If clearing fires the change listener,
        // that hides the error line, so the reverse order would leave it hidden.
        codeView.setText("");
        errorView.setVisibility(View.VISIBLE);
    }

    public void close() {
        dismiss();
    }
}
