/*
 * Adds one fixed header row for the today-recommend section to the vlayout home list. It always
 * reports a single item of one view type and inflates the static title layout. It binds nothing,
 * so the row has no data to refresh.
 */
package com.cybetra.yami.ui.home.adapter.yaminewhomebanner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.quatatec.plus.statistic.layout.SpacingLayoutHelper;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.CommonViewHolder;

public class TodayRecommendTitleAdapter extends DelegateAdapter.Adapter<CommonViewHolder> {
    private static final int TYPE_TITLE = 666665;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SpacingLayoutHelper();
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        if (viewType == TYPE_TITLE) {
            View view = LayoutInflater.from(context).inflate(R.layout.home_today_recommend_title, parent, false);
            return new CommonViewHolder(view);
        }
        // Null is returned only for other view types, which getItemViewType never returns.
        return null;
    }

    /**
     * The title is static layout, so there is nothing to bind.
     */
    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_TITLE;
    }

}
