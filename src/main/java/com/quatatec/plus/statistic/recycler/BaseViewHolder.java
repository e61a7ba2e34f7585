package com.quatatec.plus.statistic.recycler;

import android.view.View;

/** The row holder of BaseRecyclerAdapter (BRVAH's BaseViewHolder). */
public class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
