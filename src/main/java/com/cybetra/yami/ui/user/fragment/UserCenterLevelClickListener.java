/*
 * ButterKnife click binding for UserCenterFragment. DebouncingOnClickListener filters rapid repeat
 * clicks, and doClick passes the clicked view to the fragment's shared onClick.
 */
package com.cybetra.yami.ui.user.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserCenterLevelClickListener extends DebouncingOnClickListener {
    final UserCenterFragment target;
    final UserCenterFragment_ViewBinding binding;

    UserCenterLevelClickListener(final UserCenterFragment_ViewBinding binding, final UserCenterFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(final View view) {
        this.target.onClick(view);
    }
}
