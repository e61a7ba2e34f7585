/*
 * Shows a single placeholder row, inflated from attention_empty_layout, in a single-column vlayout
 * section. The row always exists. setVisible decides at bind time whether it is 250dp tall and
 * visible or collapsed to a 1px GONE view, and it triggers a full rebind so the change shows.
 */
package com.cybetra.yami.ui.home.adapter.homeattention;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.quatatec.plus.statistic.layout.SingleColumnLayoutHelper;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.CommonViewHolder;
import com.cybetra.yami.common.utils.DensityUtils;

/**
 * @ClassName: AttentionEmptyAdapter
 * @PackageName: com.cybetra.yami.ui.home.adapter.homeattention
 * @Description: 空view
 */
public class AttentionEmptyAdapter extends DelegateAdapter.Adapter<CommonViewHolder> {
    private static final int emptyViewType = 100009;

    private boolean visible;
    private int emptyHeight;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // emptyHeight is filled only here, so it stays 0 until the layout helper has been created.
        emptyHeight = DensityUtils.dp2px(250);
        return new SingleColumnLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // The count never changes, so hiding happens in onBindViewHolder instead of by removing
        // the row.
        return 1;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommonViewHolder holder = null;
        Context context = parent.getContext();
        // getItemViewType always returns emptyViewType, so this branch is the one taken.
        if (viewType == emptyViewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.attention_empty_layout, parent, false);
            holder = new CommonViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        // New layout params are built on each bind, so a recycled view never keeps the previous
        // height.
        RecyclerView.LayoutParams marginLayoutParams = new RecyclerView.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (visible) {
            marginLayoutParams.height = emptyHeight;
        } else {
            marginLayoutParams.height = 1;
        }
        holder.itemView.setLayoutParams(marginLayoutParams);
        holder.itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemViewType(int position) {
        return emptyViewType;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyDataSetChanged();
    }
}
