/*
 * Passes every debounced click from views bound by the home main fragment's binding to the
 * fragment's onClick. Butter Knife drops repeat clicks that come before the next frame.
 */
package com.cybetra.yami.ui.home.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeMainClickListener extends DebouncingOnClickListener {
    final HomeMainFragment_ViewBinding binding;
    final HomeMainFragment fragment;

    HomeMainClickListener(HomeMainFragment_ViewBinding binding, HomeMainFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
