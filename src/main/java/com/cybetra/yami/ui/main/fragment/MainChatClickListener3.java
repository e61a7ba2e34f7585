/*
 * Sends every debounced click to the chat fragment's onClick along with the tapped view.
 * ButterKnife's base class drops rapid repeat taps before doClick is called.
 */
package com.cybetra.yami.ui.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainChatClickListener3 extends DebouncingOnClickListener {
    final MainChatFragment_ViewBinding binding;
    final MainChatFragment fragment;

    MainChatClickListener3(MainChatFragment_ViewBinding binding, MainChatFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
