/*
 * Holds the generated binding and the fragment, and each click that passes the base class's
 * debounce is handed to the fragment alone.
 */
package com.cybetra.yami.ui.user.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler. Quick double taps reach target.onClick only once.
 */
class UserCenterNobleClickListener extends DebouncingOnClickListener {
    final UserCenterFragment target;
    /**
     * Kept from construction only; nothing in this class reads it.
     */
    final UserCenterFragment_ViewBinding binding;

    UserCenterNobleClickListener(final UserCenterFragment_ViewBinding binding, final UserCenterFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(final View view) {
        this.target.onClick(view);
    }
}
