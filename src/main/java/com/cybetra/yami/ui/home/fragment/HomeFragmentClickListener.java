/*
 * Forwards view clicks to HomeFragment.onClick through ButterKnife's DebouncingOnClickListener,
 * which drops repeat clicks that arrive before the main thread re-enables clicking.
 */
package com.cybetra.yami.ui.home.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeFragmentClickListener extends DebouncingOnClickListener {
    final HomeFragment fragment;
    final HomeFragment_ViewBinding binding;

    HomeFragmentClickListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
