package com.quatatec.plus.statistic.recycler;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** A one-layout list adapter (BRVAH's BaseQuickAdapter) whose rows bind in convert. */
public abstract class BaseRecyclerAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseRecyclerAdapter(int layoutResId) {
        super(layoutResId);
    }

    /** Number of data items, headers and footers left out. */
    public int getDataCount() {
        return getData().size();
    }

    /** Removes every data item. */
    public void clearData() {
        getData().clear();
        notifyDataSetChanged();
    }
}
