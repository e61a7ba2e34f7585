/*
 * Forwards every click on views bound by the search game room dialog's view binding to the
 * dialog's onViewClicked. Butter Knife's debouncing base class drops repeat clicks that arrive
 * before the next frame.
 */
package com.cybetra.yami.ui.home.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchGameRoomClickListener extends DebouncingOnClickListener {
    final SearchGameRoomDialog_ViewBinding binding;
    final SearchGameRoomDialog dialog;

    SearchGameRoomClickListener(SearchGameRoomDialog_ViewBinding binding, SearchGameRoomDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onViewClicked(view);
    }
}
