/*
 * Supplies a vlayout section with exactly one row. The row is a plain text card built in code, and
 * a tap on it is passed to the GameTypeListener set most recently. The card's text and click
 * handler are fixed when the view is created, so binding has nothing to update.
 */
package com.cybetra.yami.ui.home.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.cybetra.yami.common.base.CommonViewHolder;

/**
 * The game-type row of the game tab: one "你画我猜" card that opens the game lobby.
 */
public class GameTypeAdapter extends DelegateAdapter.Adapter<CommonViewHolder> {

    public interface GameTypeListener {
        void onPlayClick();
    }

    /**
     * This may be null. Taps made before setListener is called, or after it is given null, are
     * dropped by the null check in the click handler.
     */
    private GameTypeListener listener;

    public void setListener(GameTypeListener listener) {
        this.listener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is built in code with no layout resource, and the padding of 24 is in raw
        // pixels rather than dp.
        TextView card = new TextView(parent.getContext());
        card.setText("你画我猜");
        card.setPadding(24, 24, 24, 24);
        card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        card.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPlayClick();
            }
        });
        return new CommonViewHolder(card);
    }

    /**
     * This is empty because the row carries no data: the text and click handler were set in
     * onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
    }
}
