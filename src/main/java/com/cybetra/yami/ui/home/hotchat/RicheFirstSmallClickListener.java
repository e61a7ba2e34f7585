/*
 * Debounced ButterKnife click listener that passes the clicked view unchanged to
 * GiftRankFragment.onViewClick; the creating binding is kept in a field that this class never
 * reads.
 */
package com.cybetra.yami.ui.home.hotchat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RicheFirstSmallClickListener extends DebouncingOnClickListener {
    final GiftRankFragment_ViewBinding binding;
    final GiftRankFragment fragment;

    RicheFirstSmallClickListener(GiftRankFragment_ViewBinding binding, GiftRankFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
    }
}
