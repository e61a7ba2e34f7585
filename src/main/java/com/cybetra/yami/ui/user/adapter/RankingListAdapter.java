/*
 * Each bean carries its own itemType, which serves as the view type; type 0 builds the header and
 * type 1 a row. Any other type builds the tail. The header is filled from the bean's
 * topHeadsRanking list, and rows number themselves from their position plus topCount. addData
 * appends and clearData empties, and both redraw the whole list.
 */
package com.cybetra.yami.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.user.bean.UserRankListBean;
import com.quatatec.lib_component_common.widget.DynamicImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A ranking list: the header row with the top three (itemType 0), a row per further place (1) and
 * the tail row (2, or 3 for three places or fewer). A tap on a user tells the listener.
 */
public class RankingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(UserRankListBean bean);
    }

    /** The top three of a ranking (avatars and names); absent views are skipped. */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        /**
         * The three arrays are indexed by place: 0 is first place, 2 is third.
         */
        final DynamicImageView[] avatars = new DynamicImageView[3];
        final TextView[] names = new TextView[3];
        final View[] places = new View[3];

        public HeaderHolder(View itemView) {
            super(itemView);
            // The id arrays run in parallel, so index i holds the views of place i + 1.
            int[] placeIds = {R.id.fl_rank1, R.id.fl_rank2, R.id.fl_rank3};
            int[] avatarIds = {R.id.iv_rank1, R.id.iv_rank2, R.id.iv_rank3};
            int[] nameIds = {R.id.tv_rank1_value, R.id.tv_rank2_value, R.id.tv_rank3_value};
            for (int i = 0; i < 3; i++) {
                places[i] = itemView.findViewById(placeIds[i]);
                avatars[i] = itemView.findViewById(avatarIds[i]);
                names[i] = itemView.findViewById(nameIds[i]);
            }
        }

        void bind(List<UserRankListBean> tops, OnItemClickListener listener) {
            // The loop stops at the first missing place container, and later places are not bound.
            // When a place exists, its avatar and name views are expected to exist too.
            for (int i = 0; i < 3 && places[i] != null; i++) {
                // With fewer than three tops, the remaining places become invisible but keep their
                // space. For example, two tops leave place 3 invisible.
                if (i < tops.size()) {
                    UserRankListBean bean = tops.get(i);
                    places[i].setVisibility(View.VISIBLE);
                    avatars[i].loadImage(bean.headPortraitUrl, R.drawable.iv_default_user);
                    names[i].setText(bean.nickName);
                    // This captures the listener passed at bind time, while rows read the field
                    // when tapped. A listener set later reaches the header only after it is bound
                    // again.
                    places[i].setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onItemClick(bean);
                        }
                    });
                } else {
                    places[i].setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        RowHolder(View itemView) {
            super(itemView);
        }
    }

    final Context context;
    final int listType;
    final int rankingType;
    /**
     * The number of places shown in the header, used to offset the numbers of the rows below it.
     */
    final int topCount;
    private final List<UserRankListBean> data = new ArrayList<>();
    private OnItemClickListener listener;

    public RankingListAdapter(Context context, int listType, int rankingType, int topCount) {
        this.context = context;
        this.listType = listType;
        this.rankingType = rankingType;
        this.topCount = topCount;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Appends to the current list, so a caller showing a new ranking must call clearData first.
     */
    public void addData(List<UserRankListBean> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).itemType;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new HeaderHolder(inflater.inflate(R.layout.item_rank_header, parent, false));
        }
        // Every view type other than 0 and 1, which means 2 and 3, uses the tail layout.
        return new RowHolder(inflater.inflate(viewType == 1 ? R.layout.item_rank_row : R.layout.item_rank_tail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserRankListBean bean = data.get(position);
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).bind(bean.topHeadsRanking, listener);
        } else if (bean.itemType == 1) {
            // For example, with the header at position 0 and topCount 3, the row at position 1
            // shows 4.
            View itemView = holder.itemView;
            // The header row holds places 1 to topCount, so row n is place n + topCount.
            ((TextView) itemView.findViewById(R.id.tv_num)).setText(String.valueOf(position + topCount));
            ((DynamicImageView) itemView.findViewById(R.id.iv_head)).loadImage(bean.headPortraitUrl, R.drawable.iv_default_user);
            ((TextView) itemView.findViewById(R.id.tv_name)).setText(bean.nickName);
            // Reads the listener field when tapped, so a listener set later still receives row
            // taps.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(bean);
                }
            });
        } else {
            ((TextView) holder.itemView.findViewById(R.id.tv_tip)).setText(bean.itemType == 3 ? "虚位以待" : "仅展示前100名");
        }
    }
}
