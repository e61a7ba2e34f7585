/*
 * Grid adapter for voice actors with one play state shared by all rows. playVoice finds the row by
 * voice url and either stops the player, when that row is already playing, or starts VoicePlayer
 * with a VoicePlayListener for that row's position. startVoiceAnimation records the playing row
 * and rebinds it so its voice label switches to the playing text. setNewData and setPlaying(false)
 * clear that state, and onAttachedToRecyclerView installs a span lookup when the layout is a grid.
 */
package com.cybetra.yami.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quatatec.plus.statistic.player.VoicePlayer;
import com.cybetra.yami.R;
import com.cybetra.yami.ui.home.bean.DavListInfoBean;

import java.util.List;

/**
 * Voice actors of one category in a two-column grid: cover, nickname, price and a voice sample
 * to play. An item whose customerId is "-1" is the "no more" footer and spans the whole row.
 */
public class CategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only the ordinals are used as view types: 0 for actor cells and 1 for the footer.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_ITEM, ITEM_TYPE_FOOTER
    }

    public interface OnUserClickListener {
        void onItemClick(int position, DavListInfoBean data);
    }

    private final Context context;
    /**
     * The caller's list, stored as passed. setNewData and addData change it in place, so the
     * caller sees the same contents.
     */
    final List<DavListInfoBean> items;
    OnUserClickListener onItemClickListener;
    /**
     * Together with playingPosition, marks which row shows the playing text; -1 means no row.
     */
    boolean isPlaying;
    int playingPosition = -1;

    public CategoryListAdapter(Context context, List<DavListInfoBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnUserClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Replaces the contents and clears the play state, since old positions no longer match the new
     * rows. Unlike setPlaying(false), it does not stop the player.
     */
    public void setNewData(List<DavListInfoBean> list) {
        items.clear();
        items.addAll(list);
        resetVoiceState();
        notifyDataSetChanged();
    }

    /**
     * Appends without touching the play state, because positions of existing rows do not move.
     */
    public void addData(List<DavListInfoBean> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Only false does more than store the flag: it stops the player, clears the playing row and
     * redraws every row.
     */
    public void setPlaying(boolean playing) {
        isPlaying = playing;
        if (!playing) {
            VoicePlayer.getInstance().stop();
            resetVoiceState();
            notifyDataSetChanged();
        }
    }

    /** Plays the sample of the row with this url; a tap on the row already playing stops it. */
    public void playVoice(String url, int duration) {
        // Linear search by url. The first match wins, so two rows with the same url resolve to the
        // earlier one, and no match leaves -1.
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.equals(url, items.get(i).voiceUrl)) {
                position = i;
                break;
            }
        }
        // A tap on the row that is already playing stops the player, redraws and returns without
        // starting playback again.
        if (isPlaying && playingPosition == position) {
            VoicePlayer.getInstance().stop();
            notifyDataSetChanged();
            return;
        }
        // The first callback is empty. VoicePlayListener gets the resolved position, which is -1
        // when no row has this url.
        VoicePlayer.getInstance().play(url, () -> {
        }, new VoicePlayListener(this, position));
    }

    public void resetVoiceState() {
        isPlaying = false;
        playingPosition = -1;
    }

    /**
     * Static helper that takes the adapter explicitly. It sets the playing row and rebinds only
     * that row, so just its label changes.
     */
    static void startVoiceAnimation(CategoryListAdapter adapter, int position) {
        adapter.playingPosition = position;
        adapter.isPlaying = true;
        adapter.notifyItemChanged(position);
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 actors followed by one "-1" entry, the types are 0,0,0,0,0,1.
        return "-1".equals(items.get(position).customerId) ? ITEM_TYPE.ITEM_TYPE_FOOTER.ordinal() : ITEM_TYPE.ITEM_TYPE_ITEM.ordinal();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only a GridLayoutManager gets the lookup; with any other layout manager, span sizes are
        // left alone.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridSpanSizeLookup(this, manager));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The footer is a centered TextView with no holder fields, which is why onBindViewHolder
        // returns early for any holder that isn't an ItemHolder.
        if (viewType == ITEM_TYPE.ITEM_TYPE_FOOTER.ordinal()) {
            TextView footer = new TextView(context);
            footer.setGravity(Gravity.CENTER);
            footer.setText("没有更多了");
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return new ItemHolder(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ItemHolder)) {
            return;
        }
        ItemHolder itemHolder = (ItemHolder) holder;
        DavListInfoBean bean = items.get(position);
        Glide.with(itemHolder.coverView).load(bean.coverUrl).placeholder(R.drawable.iv_default_yujiazai).into(itemHolder.coverView);
        itemHolder.nameView.setText(bean.nickName);
        // The price is cut to an int, so 12.9 shows as 12 followed by the unit text. A null
        // unitName leaves nothing after the slash.
        itemHolder.priceView.setText((int) bean.price + "音符/" + (bean.unitName == null ? "" : bean.unitName));
        // The playing row shows the playing text. Other rows show whole seconds followed by a
        // quote mark, so voiceTime 8.6 gives 8".
        itemHolder.voiceView.setText(isPlaying && playingPosition == position ? "播放中" : ((int) bean.voiceTime) + "\"");
        // Hidden when the row has no sample url; a view that is gone cannot be tapped even though
        // it still gets a listener below.
        itemHolder.voiceView.setVisibility(TextUtils.isEmpty(bean.voiceUrl) ? android.view.View.GONE : android.view.View.VISIBLE);
        // New listeners are created on every bind with the current position, so a recycled holder
        // acts on the row it now shows.
        itemHolder.voiceView.setOnClickListener(new ChangeVoiceClickListener(this, position));
        itemHolder.itemView.setOnClickListener(new CategoryItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView coverView;
        final TextView nameView;
        final TextView priceView;
        final TextView voiceView;

        /**
         * Each cell is built in code. The cover height is 150 dp turned into pixels with the
         * screen density, so a density of 3.0 gives 450 px. The padding is in raw pixels.
         */
        ItemHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout cell = (LinearLayout) itemView;
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setPadding(12, 12, 12, 12);
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int size = (int) (150 * context.getResources().getDisplayMetrics().density);
            coverView = new ImageView(context);
            coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(coverView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            nameView = new TextView(context);
            cell.addView(nameView);
            priceView = new TextView(context);
            cell.addView(priceView);
            voiceView = new TextView(context);
            cell.addView(voiceView);
        }
    }
}
