/*
 * Forwards a debounced click on a user-center view to UserCenterFragment.onClick, passing the view
 * through so one handler can tell which control fired.
 */
package com.cybetra.yami.ui.user.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserCenterAttentionClickListener extends DebouncingOnClickListener {
    final UserCenterFragment_ViewBinding binding;
    final UserCenterFragment fragment;

    UserCenterAttentionClickListener(UserCenterFragment_ViewBinding binding, UserCenterFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * ButterKnife's base class calls this only while its shared enabled flag is set, so rapid
     * repeat taps are dropped.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
