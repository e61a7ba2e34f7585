/*
 * Holds the items of a RecyclerView list, inflates one row layout for every position and passes
 * each row's view and item down the chain bindView, bindItem, convert, so a subclass overrides
 * whichever step it needs. setNewData replaces the list and addData appends to it, each redrawing
 * the whole list.
 */
package com.cybetra.yami.common.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter of one row layout (getLayoutId) over a list of items; subclasses fill a
 * row in bindView, bindItem or convert (the base implementations pass on to the next).
 */
public abstract class BaseItemAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    /**
     * getData returns this same list, so changes made through it show only after a notify call.
     */
    protected final List<T> items = new ArrayList<>();

    protected abstract int getLayoutId();

    public void setNewData(List<T> data) {
        // Cleared before the null check, so a null argument empties the list.
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        // A null list adds nothing and skips the redraw.
        if (data != null) {
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    public List<T> getData() {
        return items;
    }

    public T getItem(int position) {
        // position must be in 0 to size-1, else List.get throws.
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        // Applied to every row before binding, so false disables all rows.
        holder.itemView.setEnabled(isItemEnabled());
        bindView(position, holder.itemView, items.get(position));
    }

    protected boolean isItemEnabled() {
        return true;
    }

    protected void bindView(int position, View itemView, T item) {
        bindItem(position, itemView, item);
    }

    protected void bindItem(int position, View itemView, T item) {
        convert(position, itemView, item);
    }

    protected void convert(int position, View itemView, T item) {
    }
}
