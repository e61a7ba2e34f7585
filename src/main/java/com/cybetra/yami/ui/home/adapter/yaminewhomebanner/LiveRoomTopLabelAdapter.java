/*
 * Supplies a single header row for the live section of a vlayout DelegateAdapter. Tapping its
 * click_view text goes through ViewAllLiveClickListener, which may switch MainActivity to the live
 * sub-page.
 */
package com.cybetra.yami.ui.home.adapter.yaminewhomebanner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.CommonViewHolder;

public class LiveRoomTopLabelAdapter extends DelegateAdapter.Adapter<CommonViewHolder> {

    /**
     * The only view type getItemViewType returns, and the only one onCreateViewHolder inflates.
     */
    private static final int VIEW_TYPE_LIVE_TOP_LABEL = 666662;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View itemView = null;
        switch (viewType) {
            case VIEW_TYPE_LIVE_TOP_LABEL:
                itemView = LayoutInflater.from(context)
                        .inflate(R.layout.live_room_top_label, parent, false);
                TextView textView = itemView.findViewById(R.id.click_view);
                // The listener is bound once at creation, with the inflating parent's context
                // captured for the later startActivity call.
                textView.setOnClickListener(new ViewAllLiveClickListener(this, context));
                return new CommonViewHolder(itemView);
            default:
                return null;
        }
    }

    /**
     * Left empty because the header shows fixed content and its click handler was already set in
     * onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Always one header row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_LIVE_TOP_LABEL;
    }

}
