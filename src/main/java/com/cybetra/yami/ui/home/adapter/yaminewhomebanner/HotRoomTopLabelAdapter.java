/*
 * Supplies the single header row above the hot-room list, with a view-all link and a change-batch
 * button. A view-all tap goes to ViewAllPartyClickListener. A change-batch tap goes to
 * ChangeBatchClickListener, which calls changeBatchListener, so setListener must have received a
 * listener first. setTopVisible switches the header between shown and hidden by changing its
 * visibility and top margin on the next bind.
 */
package com.cybetra.yami.ui.home.adapter.yaminewhomebanner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.CommonViewHolder;
import com.cybetra.yami.common.utils.DensityUtils;

public class HotRoomTopLabelAdapter extends DelegateAdapter.Adapter<CommonViewHolder> {


    private static final int VIEW_TYPE_TOP_LABEL = 666666;
    /**
     * Read in onBindViewHolder; it starts true, so the header shows until setTopVisible(false) is
     * called.
     */
    private boolean visible = true;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
    }

    /**
     * Package-visible so that ChangeBatchClickListener can call it directly.
     */
    OnChangeBatchListener changeBatchListener;

    public void setListener(OnChangeBatchListener listener) {
        // A null argument is ignored, and the previously set listener stays in place.
        if (listener != null) {
            changeBatchListener = listener;
        }
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View itemView = null;
        switch (viewType) {
            case VIEW_TYPE_TOP_LABEL:
                itemView = LayoutInflater.from(context)
                        .inflate(R.layout.hot_chat_room_top_label, parent, false);
                // Both listeners are attached once at creation rather than per bind, because the
                // header holds no per-position data.
                itemView.findViewById(R.id.more_click_view)
                        .setOnClickListener(new ViewAllPartyClickListener(this, context));
                itemView.findViewById(R.id.tv_change_room).setOnClickListener(new ChangeBatchClickListener(this));
                return new CommonViewHolder(itemView);
            default:
                return null;
        }
    }

    public void setTopVisible(boolean visible) {
        this.visible = visible;
        // The full refresh re-runs onBindViewHolder so the new visibility and margin take effect.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        View view = holder.itemView;
        // The cast assumes the row was laid out by VirtualLayoutManager.
        VirtualLayoutManager.LayoutParams lp = (VirtualLayoutManager.LayoutParams) view.getLayoutParams();
        if (visible) {
            view.setVisibility(View.VISIBLE);
            // When shown, the header has a 16 dp top margin. When hidden, it is GONE and a 26 dp
            // negative margin pulls the following content up by 26 dp.
            lp.topMargin = DensityUtils.dp2px(16);
        } else {
            view.setVisibility(View.GONE);
            lp.topMargin = -DensityUtils.dp2px(26);
        }

    }

    @Override
    public int getItemCount() {
        // Always exactly one header row, whatever the visibility.
        return 1;
    }


    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_TOP_LABEL;
    }

    public interface OnChangeBatchListener {
        void onChangeBatch();
    }
}
