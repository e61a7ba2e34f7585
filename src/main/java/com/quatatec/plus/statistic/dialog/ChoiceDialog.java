/*
 * Builds a bottom-sheet dialog entirely in code: a white vertical list of three text rows, the two
 * choices and a cancel row, pinned to the bottom of the screen at full width. Each choice row
 * dismisses the dialog first and then calls its listener method; the cancel row only dismisses.
 */
package com.quatatec.plus.statistic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A bottom sheet of two choices and a cancel button; a choice closes it and goes to the listener. */
public class ChoiceDialog extends Dialog {

    /**
     * listener must not be null, because a tap on either choice calls it without a check.
     */
    public ChoiceDialog(Context context, String firstChoice, String secondChoice, OnChoiceListener listener) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        addItem(list, firstChoice).setOnClickListener(v -> {
            dismiss();
            listener.onFirstChoice();
        });
        addItem(list, secondChoice).setOnClickListener(v -> {
            dismiss();
            listener.onSecondChoice();
        });
        addItem(list, "取消").setOnClickListener(v -> dismiss());
        setContentView(list);
        // The styling applies only when getWindow returns a window; the transparent background
        // leaves the white list as the only visible surface.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView addItem(LinearLayout list, String text) {
        TextView item = new TextView(getContext());
        // 14dp of vertical padding turned into pixels, e.g. 14 × 3.0 density = 42px; the cast
        // truncates any fraction.
        int padding = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        item.setPadding(0, padding, 0, padding);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(Color.BLACK);
        item.setText(text);
        list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return item;
    }

    public interface OnChoiceListener {
        void onFirstChoice();

        void onSecondChoice();
    }
}
