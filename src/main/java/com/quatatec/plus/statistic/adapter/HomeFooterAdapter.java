/*
 * A one-row vlayout section that shows a single centred grey text line, or nothing at all. Its
 * item count is 1 or 0 according to the visible flag. setVisible flips that flag and redraws, and
 * subclasses supply their own text and vertical padding through the protected constructor.
 */
package com.quatatec.plus.statistic.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.cybetra.yami.common.base.CommonViewHolder;
import com.alibaba.android.vlayout.LayoutHelper;
import com.quatatec.plus.statistic.layout.SingleColumnLayoutHelper;

/** The home list's last row, "no more", shown once every page is loaded. */
public class HomeFooterAdapter extends DelegateAdapter.Adapter<CommonViewHolder> {

    private final String text;
    private final int paddingDp;
    private boolean visible;

    public HomeFooterAdapter() {
        this("没有更多了", 16);
    }

    protected HomeFooterAdapter(String text, int paddingDp) {
        this.text = text;
        this.paddingDp = paddingDp;
    }

    /**
     * Notifies only when the flag actually changes, so repeated calls with the same value cause no
     * redraw.
     */
    public void setVisible(RecyclerView recyclerView, boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            notifyDataSetChanged();
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleColumnLayoutHelper();
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        // Converts dp to px: with paddingDp 16 on a density-3 screen, padding is (int)(16 × 3) =
        // 48 px at top and bottom, and the cast drops any fraction.
        int padding = (int) (paddingDp * parent.getResources().getDisplayMetrics().density);
        text.setPadding(0, padding, 0, padding);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(0xFF999999);
        text.setText(this.text);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // the home sections all hold CommonViewHolders, which vlayout hands between them
        return new CommonViewHolder(text);
    }

    /**
     * The text is fixed when the view is created, so binding has nothing to update.
     */
    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Visible means exactly one row and hidden means zero, so the section takes no space while
        // hidden.
        return visible ? 1 : 0;
    }
}
