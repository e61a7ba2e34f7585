/*
 * Forwards clicks on views bound for MessageMainFragment to its onClickView; the debouncing base
 * class filters rapid repeat clicks before doClick runs.
 */
package com.cybetra.yami.ui.msg.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageMainClickListener extends DebouncingOnClickListener {
    final MessageMainFragment_ViewBinding binding;
    final MessageMainFragment fragment;

    MessageMainClickListener(MessageMainFragment_ViewBinding binding, MessageMainFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickView(view);
    }
}
