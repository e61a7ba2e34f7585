/*
 * Supplies a DelegateAdapter section holding exactly one static title row with a create-room
 * button. The adapter itself is the button's click handler: onCreateViewHolder inflates the row
 * and registers this adapter, and onClick filters fast repeat taps before forwarding to the
 * optional TitleListener. Nothing is bound per position, since the row carries no data.
 */
package com.cybetra.yami.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.quatatec.plus.statistic.layout.SpacingLayoutHelper;
import com.quatatec.plus.statistic.layout.SpacingLayoutHelperBase;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.CommonViewHolder;
import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.DensityUtils;

public class TitleAdapter extends DelegateAdapter.Adapter<CommonViewHolder>
        implements View.OnClickListener {
    private TitleListener listener;
    private static final int TYPE_TITLE = 666665;

    public void setListener(TitleListener listener) {
        this.listener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        SpacingLayoutHelperBase helper = new SpacingLayoutHelper();
        helper.setGap(DensityUtils.dpToPx(8));

        return helper;
    }

    @Override
    public void onClick(View v) {
        // ClickUtils.isFastClick screens out fast repeat taps before the listener is called.
        if (ClickUtils.isFastClick()) return;
        // The id is checked because this adapter is the handler. Only the create-room button is
        // registered here, and a null listener ignores the tap.
        if (v.getId() == R.id.iv_create_room && listener != null) {
            listener.onCreateRoomClick();
        }
    }

    public interface TitleListener {
        void onCreateRoomClick();
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommonViewHolder vh = null;
        Context context = parent.getContext();
        View itemView;
        // getItemViewType always returns TYPE_TITLE, so this is the branch taken for this section.
        if (viewType == TYPE_TITLE) {
            itemView = LayoutInflater.from(context).inflate(R.layout.home_game_room_title, parent, false);
            itemView.findViewById(R.id.iv_create_room).setOnClickListener(this);
            vh = new CommonViewHolder(itemView);
        }

        return vh;
    }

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
