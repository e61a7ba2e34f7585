/*
 * Click binding for UserCenterFragment built on DebouncingOnClickListener. Repeated quick clicks
 * are dropped, and each accepted one hands its view to the fragment's common onClick.
 */
package com.cybetra.yami.ui.user.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserCenterTurntableClickListener extends DebouncingOnClickListener {
    final UserCenterFragment target;
    final UserCenterFragment_ViewBinding binding;

    UserCenterTurntableClickListener(final UserCenterFragment_ViewBinding binding, final UserCenterFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(final View view) {
        this.target.onClick(view);
    }
}
