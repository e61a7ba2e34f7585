package com.cybetra.yami.ui.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * A home tip: its text and one action button. The action passes the tip id back to the callback;
 * closing it in any way reports onDismiss.
 */
public class TipsDialog extends Dialog {

    public interface ActionCallback {
        void onAction(String id);

        void onDismiss();
    }

    public TipsDialog(@NonNull Context context, String content, String actionText, String id, ActionCallback callback) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(48, 48, 48, 48);
        TextView contentView = new TextView(context);
        contentView.setText(content);
        root.addView(contentView);
        TextView actionView = new TextView(context);
        actionView.setText(actionText);
        actionView.setPadding(24, 24, 24, 24);
        actionView.setOnClickListener(v -> {
            callback.onAction(id);
            dismiss();
        });
        root.addView(actionView);
        setContentView(root);
        setOnDismissListener(d -> callback.onDismiss());
    }
}
