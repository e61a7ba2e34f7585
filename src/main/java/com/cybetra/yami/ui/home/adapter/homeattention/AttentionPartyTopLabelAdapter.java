/*
 * Supplies a single header row above the followed-party list in a vlayout DelegateAdapter. The row
 * shows a live count as "(n)" and a tv_more link that opens the attention category screen.
 * setCount stores the number and notifies; binding then writes it into the TextView captured at
 * creation. setShowLabel and setVisible toggle the row between one item and none.
 */
package com.cybetra.yami.ui.home.adapter.homeattention;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.quatatec.plus.statistic.layout.SpacingLayoutHelper;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.CommonViewHolder;

public class AttentionPartyTopLabelAdapter extends DelegateAdapter.Adapter<CommonViewHolder> {

    private static final int VIEW_TYPE_LABEL = 100005;
    /**
     * Assigned only in onCreateViewHolder, so setLiveCount needs the header to have been created
     * first.
     */
    private TextView liveCountView;

    /**
     * Formats the number in parentheses, so 12 shows as "(12)".
     */
    public void setLiveCount(int count) {
        liveCountView.setText("(" + count + ")");
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SpacingLayoutHelper();
    }

    /**
     * Starts true, so the header shows until it is hidden.
     */
    private boolean visible = true;

    @Override
    public int getItemCount() {
        // The header is either present as one row or absent as zero rows, never more.
        return visible ? 1 : 0;
    }

    public void setShowLabel(boolean visible) {
        this.visible = visible;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        if (viewType == VIEW_TYPE_LABEL) {
            View headView = LayoutInflater.from(context).inflate(R.layout.attention_party_room_top_label, parent, false);
            liveCountView = headView.findViewById(R.id.tv_living_num);
            // Wiring happens at creation; onBindViewHolder only shows the count kept by setCount.
            headView.findViewById(R.id.tv_more).setOnClickListener(new AttentionCategoryClickListener(this, context));
            return new CommonViewHolder(headView);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        // The count is applied at bind time, so a setCount made before the view exists still shows
        // once it is bound.
        setLiveCount(count);
    }

    /**
     * Defaults to 0, so the label reads "(0)" until setCount is called.
     */
    private int count;

    /** Keeps the count the label shows when it is bound. */
    public void setCount(int count) {
        this.count = count;
        notifyDataSetChanged();
    }

    /**
     * Same as setShowLabel; both names stay in use.
     */
    public void setVisible(boolean visible) {
        setShowLabel(visible);
    }


    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_LABEL;
    }

}
