/*
 * Forwards each click that gets past ButterKnife's debounce to MainPartyFragment.onClick with the
 * clicked view, so quick repeat taps are dropped before they reach it.
 */
package com.cybetra.yami.ui.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PartyClickListener extends DebouncingOnClickListener {
    final MainPartyFragment_ViewBinding binding;
    final MainPartyFragment fragment;

    PartyClickListener(MainPartyFragment_ViewBinding binding, MainPartyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
