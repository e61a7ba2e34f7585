/*
 * Forwards each debounced click on the start-time row to OrderSetFragment.onClick, which opens the
 * time picker for the view id it gets. The binding reference is kept but never used here.
 */
package com.cybetra.yami.ui.user.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards the clicked view unchanged to target.onClick.
 */
class OrderSetStartTimeClickListener extends DebouncingOnClickListener {
    final OrderSetFragment target;
    final OrderSetFragment_ViewBinding binding;

    OrderSetStartTimeClickListener(final OrderSetFragment_ViewBinding binding, final OrderSetFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(final View view) {
        // ButterKnife's base calls doClick only after dropping quick repeat taps, so a double tap
        // opens one picker.
        this.target.onClick(view);
    }
}
