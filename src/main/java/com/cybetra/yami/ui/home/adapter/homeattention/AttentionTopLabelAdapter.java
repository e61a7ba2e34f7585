/*
 * Shows the fixed header row of the recommended section, inflated from
 * attention_hot_live_top_label, in a single-column section. It has no data and nothing to bind.
 */
package com.cybetra.yami.ui.home.adapter.homeattention;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.quatatec.plus.statistic.layout.SingleColumnLayoutHelper;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.CommonViewHolder;

/**
 * @ClassName: AttentionTopLabelAdapter
 * @PackageName: com.cybetra.yami.ui.home.adapter.homeattention
 * @Description: 热门推荐顶部标签Adapter
 */
public class AttentionTopLabelAdapter extends DelegateAdapter.Adapter<CommonViewHolder> {
    /**
     * This value differs from the view types the other adapters shown here return.
     */
    private static final int topLabelViewType = 100007;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleColumnLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Always one row, and unlike the living header there is no way to hide it.
        return 1;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommonViewHolder holder = null;
        Context context = parent.getContext();
        // getItemViewType always returns topLabelViewType, so this is the branch taken.
        if (viewType == topLabelViewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.attention_hot_live_top_label, parent, false);
            holder = new CommonViewHolder(view);
        }
        return holder;
    }

    /**
     * The layout's content is static, so binding leaves the view as inflated.
     */
    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {

    }

    @Override
    public int getItemViewType(int position) {
        return topLabelViewType;
    }
}
