/*
 * Forwards each click that passes ButterKnife's debouncing to the dialog's onClickView, which
 * decides what the clicked view does.
 */
package com.cybetra.yami.ui.community.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DynamicMoreDeleteClickListener extends DebouncingOnClickListener {
    final DynamicMoreDialogFragment_ViewBinding binding;
    final DynamicMoreDialogFragment dialog;

    DynamicMoreDeleteClickListener(DynamicMoreDialogFragment_ViewBinding dynamicMoreDialogFragment_ViewBinding, DynamicMoreDialogFragment dialogFragment) {
        this.binding = dynamicMoreDialogFragment_ViewBinding;
        this.dialog = dialogFragment;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener only calls doClick for the first of rapid repeated taps.
        this.dialog.onClickView(view);
    }
}
