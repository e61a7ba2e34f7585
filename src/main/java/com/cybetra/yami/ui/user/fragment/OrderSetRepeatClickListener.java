/*
 * Debounced click binding for OrderSetFragment. Rapid repeat clicks are ignored, and each accepted
 * click forwards its view to the fragment's common onClick.
 */
package com.cybetra.yami.ui.user.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderSetRepeatClickListener extends DebouncingOnClickListener {
    final OrderSetFragment target;
    final OrderSetFragment_ViewBinding binding;

    OrderSetRepeatClickListener(final OrderSetFragment_ViewBinding binding, final OrderSetFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(final View view) {
        this.target.onClick(view);
    }
}
