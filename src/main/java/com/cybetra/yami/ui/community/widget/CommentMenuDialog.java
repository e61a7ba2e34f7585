/*
 * Builds a PopupWindow whose content is a horizontal row of white text items on a dark rounded
 * background. setMenuType empties the row and adds the items for one type. A tapped item dismisses
 * the popup and then, only if a listener has been set, runs its action, which calls one or more
 * listener methods. showAt measures the row and offsets the popup so it sits above the anchor,
 * centred on it.
 */
package com.cybetra.yami.ui.community.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The long-press menu of a comment, shown above it: delete for one's own comment (type 1), report
 * and block for another's (type 2).
 */
public class CommentMenuDialog extends PopupWindow {

    /**
     * Each item calls every name its listeners use for it; an implementor overrides the ones it
     * handles.
     */
    public interface CommentMenuListener {
        default void onDeleteClick() {
        }

        default void onDeleteComment() {
        }

        default void onReportClick() {
        }

        default void onReportComment() {
        }

        default void onBlockComment() {
        }

        default void onCopyClick() {
        }

        default void onTopClick() {
        }
    }

    public static final int TYPE_OWN = 1;
    public static final int TYPE_OTHER = 2;

    private final Context context;
    private final LinearLayout menuLayout;
    private CommentMenuListener menuClickListener;

    public CommentMenuDialog(Context context) {
        super(context);
        this.context = context;
        menuLayout = new LinearLayout(context);
        menuLayout.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(dp(4));
        menuLayout.setBackground(background);
        setContentView(menuLayout);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // The constructor fills the row with the report and block items, so a popup shown without
        // a setMenuType call still has entries.
        setMenuType(TYPE_OTHER);
    }

    public void setMenuType(int type) {
        // Clearing first makes repeated calls replace the items instead of adding to them; any
        // type other than TYPE_OWN gets report and block.
        menuLayout.removeAllViews();
        if (type == TYPE_OWN) {
            addItem("删除", () -> {
                // The listener is read when the item is tapped, not when it is built, so
                // setMenuClickListener may come before or after setMenuType.
                menuClickListener.onDeleteClick();
                menuClickListener.onDeleteComment();
            });
        } else {
            addItem("举报", () -> {
                menuClickListener.onReportClick();
                menuClickListener.onReportComment();
            });
            addItem("屏蔽", () -> menuClickListener.onBlockComment());
        }
    }

    public void setMenuClickListener(CommentMenuListener listener) {
        menuClickListener = listener;
    }

    /**
     * Above the anchor, centred on it.
     */
    public void showAt(View anchor) {
        menuLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // An anchor 300px wide and a menu 120px wide give x = 90. y lifts the popup from below the
        // anchor to above it: anchor 100px high, menu 40px high gives y = -140, so the menu's
        // bottom meets the anchor's top.
        int x = (anchor.getWidth() - menuLayout.getMeasuredWidth()) / 2;
        int y = -(anchor.getHeight() + menuLayout.getMeasuredHeight());
        showAsDropDown(anchor, x, y, Gravity.START);
    }

    public void showAtView(View anchor) {
        showAt(anchor);
    }

    private void addItem(String text, Runnable action) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextColor(Color.WHITE);
        item.setPadding(dp(14), dp(8), dp(14), dp(8));
        item.setOnClickListener(v -> {
            dismiss();
            if (menuClickListener != null) {
                action.run();
            }
        });
        menuLayout.addView(item);
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel: 4dp at density 2.625 is 10.5, plus 0.5, cast to 11.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
