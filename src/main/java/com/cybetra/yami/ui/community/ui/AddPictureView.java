/*
 * Keeps the chosen picture URIs in one list that drives a three-column grid: one tile per picture,
 * plus an add tile at the end while fewer than MAX_PICTURES are held. addPicture, clear and the
 * remove label on a tile each change that list and then refresh the whole grid. Actions go out
 * through the ChatCallbacks callback: the add tile calls openMultimedia(false), and removing the
 * last picture calls onDelete(true).
 */
package com.cybetra.yami.ui.community.ui;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatatec.plus.statistic.contract.ChatCallbacks;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a post being written, three a row, up to 9, with an add tile after them. Removing
 * the last picture shows the attachment type choice again.
 */
public class AddPictureView extends RecyclerView {

    /**
     * Also bounds getItemCount, which drops the add tile once the cap is reached.
     */
    public static final int MAX_PICTURES = 9;

    /**
     * Adapter positions are indexes into this list, so its order is the display order.
     */
    private final List<Uri> pictures = new ArrayList<>();
    private ChatCallbacks.Callback callback;

    public AddPictureView(Context context) {
        this(context, null);
    }

    public AddPictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 3));
        setAdapter(new PictureAdapter());
    }

    public void setCallback(ChatCallbacks.Callback callback) {
        this.callback = callback;
    }

    /**
     * A picture past the cap is dropped without notice; an accepted one also makes the grid
     * visible.
     */
    public void addPicture(Uri picture) {
        if (pictures.size() < MAX_PICTURES) {
            pictures.add(picture);
            setVisibility(VISIBLE);
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Unlike removing the last picture by hand, this neither calls onDelete nor changes
     * visibility.
     */
    public void clear() {
        pictures.clear();
        getAdapter().notifyDataSetChanged();
    }

    public int getSize() {
        return pictures.size();
    }

    /**
     * The compressed pictures to upload, in the order they were added.
     */
    public List<Uri> getUpLoadList() {
        // A copy, so changes made to the returned list do not reach the grid.
        return new ArrayList<>(pictures);
    }

    private class PictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            // For example, 3 pictures give 4 tiles with the add tile at position 3, while 9
            // pictures give 9 tiles and no add tile.
            return pictures.size() < MAX_PICTURES ? pictures.size() + 1 : pictures.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each square tile is a quarter of the screen width, e.g. 1080 px gives 270 px tiles,
            // so three fit in a row.
            int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
            FrameLayout tile = new FrameLayout(parent.getContext());
            tile.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            tile.addView(image, new FrameLayout.LayoutParams(size, size));
            TextView label = new TextView(parent.getContext());
            label.setGravity(Gravity.CENTER);
            tile.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
            return new RecyclerView.ViewHolder(tile) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FrameLayout tile = (FrameLayout) holder.itemView;
            ImageView image = (ImageView) tile.getChildAt(0);
            TextView label = (TextView) tile.getChildAt(1);
            // Holders are reused between picture and add tiles, so each branch resets every
            // property the other one sets.
            if (position == pictures.size()) {
                image.setImageDrawable(null);
                image.setBackgroundColor(Color.parseColor("#F2F2F2"));
                label.setText("+");
                label.setTextSize(28);
                label.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                tile.setOnClickListener(v -> {
                    if (callback != null) {
                        callback.openMultimedia(false);
                    }
                });
                // A non-clickable label does not consume the touch, so a tap on the full-size "+"
                // falls through to the tile's listener.
                label.setOnClickListener(null);
                label.setClickable(false);
                return;
            }
            // Clears the grey fill left behind if this holder last showed the add tile.
            image.setBackgroundColor(Color.TRANSPARENT);
            image.setImageURI(pictures.get(position));
            label.setText("×");
            label.setTextSize(18);
            label.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
            // Drops the add-tile listener a reused holder may still carry.
            tile.setOnClickListener(null);
            label.setOnClickListener(v -> {
                // The position is read at click time because earlier removals shift indexes; -1
                // while a layout is pending is ignored.
                int index = holder.getAdapterPosition();
                if (index < 0 || index >= pictures.size()) {
                    return;
                }
                pictures.remove(index);
                // The full refresh also brings back the add tile once the count falls below the
                // cap.
                notifyDataSetChanged();
                if (pictures.isEmpty() && callback != null) {
                    callback.onDelete(true);
                }
            });
        }
    }
}
