package com.quatatec.plus.statistic.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/** The view holder of the quick (BRVAH) adapters that name their own holder type. */
public class QuickViewHolder extends BaseViewHolder {
    public QuickViewHolder(View view) {
        super(view);
    }
}
