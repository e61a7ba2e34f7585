/*
 * ButterKnife click binding for OrderSetFragment. DebouncingOnClickListener drops rapid repeat
 * clicks, and doClick hands the clicked view to the fragment's shared onClick.
 */
package com.cybetra.yami.ui.user.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderSetLookAllClickListener extends DebouncingOnClickListener {
    final OrderSetFragment target;
    final OrderSetFragment_ViewBinding binding;

    OrderSetLookAllClickListener(final OrderSetFragment_ViewBinding binding, final OrderSetFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(final View view) {
        this.target.onClick(view);
    }
}
