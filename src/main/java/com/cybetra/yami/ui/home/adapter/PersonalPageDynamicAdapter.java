/*
 * Displays a list of strings, one plain TextView per row created in code. setNewData replaces the
 * contents and rebinds every row. getItemCount reports the current size, which callers can read to
 * learn whether any entries exist.
 */
package com.cybetra.yami.ui.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The personal page's own dynamics, by their text. The page asks it whether the user has any
 * dynamic before opening the order dialog.
 */
public class PersonalPageDynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * The adapter owns this copy. Passing null to setNewData empties it, so getItemCount returns
     * 0.
     */
    private final List<String> dynamics = new ArrayList<>();

    public PersonalPageDynamicAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<String> list) {
        dynamics.clear();
        if (list != null) {
            dynamics.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An anonymous subclass is used because RecyclerView.ViewHolder is abstract; the row is
        // the bare TextView.
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(dynamics.get(position));
    }

    @Override
    public int getItemCount() {
        return dynamics.size();
    }
}
