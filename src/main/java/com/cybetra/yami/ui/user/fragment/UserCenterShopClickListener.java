package com.cybetra.yami.ui.user.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click of the exchange shop entry; the view goes to the fragment's shared onClick.
 */
class UserCenterShopClickListener extends DebouncingOnClickListener {
    final UserCenterFragment_ViewBinding binding;
    final UserCenterFragment target;

    UserCenterShopClickListener(UserCenterFragment_ViewBinding binding, UserCenterFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
