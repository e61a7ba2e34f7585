/*
 * Shows a gift wall in a RecyclerView, each cell a vertical stack built in code: image, name, then
 * count. setNewData replaces the list and rebinds every cell. Binding loads the image through
 * Glide with a placeholder and fills in the two texts.
 */
package com.cybetra.yami.ui.home.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cybetra.yami.R;
import com.cybetra.yami.ui.home.bean.PersonalGiftBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The gift wall of a personal page: each cell shows the gift image, its name and how many were
 * received.
 */
public class PersonalGiftListAdapter extends RecyclerView.Adapter<PersonalGiftListAdapter.GiftHolder> {
    private final Context context;
    /**
     * The adapter owns this copy of the caller's gifts. A null list from setNewData simply leaves
     * it empty.
     */
    private final List<PersonalGiftBean> gifts = new ArrayList<>();

    public PersonalGiftListAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<PersonalGiftBean> list) {
        gifts.clear();
        if (list != null) {
            gifts.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GiftHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // MATCH_PARENT width makes each cell fill the width its layout manager gives it, and the
        // horizontal centring keeps the image and texts in the middle.
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding(8, 16, 8, 16);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GiftHolder(cell);
    }

    @Override
    public void onBindViewHolder(@NonNull GiftHolder holder, int position) {
        PersonalGiftBean gift = gifts.get(position);
        // Glide.with on the view ties the request to that view. Loading again into the same
        // ImageView on rebind replaces the earlier request, so a recycled cell does not keep the
        // previous gift's image.
        Glide.with(holder.imageView).load(gift.giftUrl).placeholder(R.drawable.default_image).into(holder.imageView);
        holder.nameView.setText(gift.giftName);
        // For example, a giftNum of 3 is shown as "x3".
        holder.numView.setText("x" + gift.giftNum);
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    static class GiftHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final TextView nameView;
        final TextView numView;

        GiftHolder(LinearLayout cell) {
            super(cell);
            // This converts 56 dp to pixels; at density 3.0 it gives 168 px, and the cast drops
            // any fraction.
            int size = (int) (56 * cell.getResources().getDisplayMetrics().density);
            imageView = new ImageView(cell.getContext());
            cell.addView(imageView, new LinearLayout.LayoutParams(size, size));
            nameView = new TextView(cell.getContext());
            cell.addView(nameView);
            numView = new TextView(cell.getContext());
            cell.addView(numView);
        }
    }
}
