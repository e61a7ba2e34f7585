// Stand-in for the in-house DialogNormalView module: the content of a plain confirm dialog (a title and
// cancel/confirm buttons), set up through its Builder.
package com.android.framework.res.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Builds a vertical dialog body in code: the builder's title, then a row in which an optional
 * cancel button and the confirm button share the width equally. Their clicks go to the listener
 * set by setOnDialogClickListener and do nothing until one is set. A titleConfirmColor of zero
 * keeps the default text colour.
 */
public class DialogNormalView extends LinearLayout {

    public interface OnDialogClickListener {
        void onConfirm();

        void onCancel();
    }

    public static class Builder {
        public String title;
        public String titleCancel;
        public String titleConfirm;
        /** A colour resource id. */
        public int titleConfirmColor;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleCancel(String titleCancel) {
            this.titleCancel = titleCancel;
            return this;
        }

        public Builder setTitleConfirm(String titleConfirm) {
            this.titleConfirm = titleConfirm;
            return this;
        }

        public Builder setTitleConfirmColor(int colorRes) {
            this.titleConfirmColor = colorRes;
            return this;
        }
    }

    private OnDialogClickListener listener;

    public DialogNormalView(Context context, Builder builder) {
        super(context);
        setOrientation(VERTICAL);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText(builder.title);
        addView(title);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setPadding(0, pad, 0, 0);
        addView(buttons);
        if (builder.titleCancel != null) {
            TextView cancel = button(buttons, builder.titleCancel);
            cancel.setOnClickListener(v -> {
                if (listener != null) listener.onCancel();
            });
        }
        TextView confirm = button(buttons, builder.titleConfirm);
        if (builder.titleConfirmColor != 0) {
            confirm.setTextColor(ContextCompat.getColor(context, builder.titleConfirmColor));
        }
        confirm.setOnClickListener(v -> {
            if (listener != null) listener.onConfirm();
        });
    }

    private TextView button(LinearLayout row, String text) {
        TextView button = new TextView(getContext());
        button.setGravity(Gravity.CENTER);
        button.setText(text);
        row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }
}
