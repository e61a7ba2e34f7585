/*
 * Passes each click that gets through ButterKnife's debouncing base on to
 * OrderSetFragment.onClick, which picks the action by view id. The binding is stored but not read
 * here.
 */
package com.cybetra.yami.ui.user.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler. Quick double taps reach target.onClick only once.
 */
class OrderSetEndTimeClickListener extends DebouncingOnClickListener {
    final OrderSetFragment target;
    final OrderSetFragment_ViewBinding binding;

    OrderSetEndTimeClickListener(final OrderSetFragment_ViewBinding binding, final OrderSetFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(final View view) {
        // The base class calls doClick only for clicks it lets through, so a burst of taps opens
        // the time picker once.
        this.target.onClick(view);
    }
}
