/*
 * Debounced click binding for UserCenterFragment that ignores quick repeat taps and forwards each
 * accepted click's view to the fragment's single onClick.
 */
package com.cybetra.yami.ui.user.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserCenterRechargeClickListener extends DebouncingOnClickListener {
    final UserCenterFragment target;
    final UserCenterFragment_ViewBinding binding;

    UserCenterRechargeClickListener(final UserCenterFragment_ViewBinding binding, final UserCenterFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(final View view) {
        this.target.onClick(view);
    }
}
