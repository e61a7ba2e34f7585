/*
 * Shows the living section header, with a count in parentheses and a view-all link, as one row;
 * setVisible can remove it by dropping the item count to 0. setCount stores the number and
 * rebinds. onBindViewHolder then writes it through setLiveNum into the count TextView captured at
 * inflation. The link's ViewAllClickListener opens the attention category screen.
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
import com.quatatec.plus.statistic.layout.SingleColumnLayoutHelper;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.CommonViewHolder;

/**
 * @ClassName: AttentionLivingTopLabelAdapter
 * @PackageName: com.cybetra.yami.ui.home.adapter.homeattention
 */
public class AttentionLivingTopLabelAdapter extends DelegateAdapter.Adapter<CommonViewHolder> {
    private static final int livingTopLabelViewType = 100001;
    /**
     * Holds only the most recently inflated header's count view, so setLiveNum writes there.
     */
    private TextView liveNumView;
    private boolean visible = true;

    /**
     * Precondition: liveNumView is assigned only in onCreateViewHolder, so a holder must exist
     * before this runs. For example, num 5 shows (5).
     */
    public void setLiveNum(int num) {
        liveNumView.setText("(" + num + ")");
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleColumnLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Visibility is expressed as the item count, so hiding removes the row from the layout
        // instead of collapsing it.
        return visible ? 1 : 0;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommonViewHolder holder = null;
        Context context = parent.getContext();
        if (viewType == livingTopLabelViewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.attention_living_top_label, parent, false);
            // onBindViewHolder shows the count kept by setCount; setLiveNum changes it in place.
            liveNumView = view.findViewById(R.id.tv_living_num);
            view.findViewById(R.id.tv_more).setOnClickListener(new ViewAllClickListener(this, context));
            holder = new CommonViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        setLiveNum(count);
    }

    private int count;

    /** Keeps the count the label shows when it is bound. */
    public void setCount(int count) {
        this.count = count;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return livingTopLabelViewType;
    }
}
