/*
 * Tracks the home list's scroll to drive two fragment views. Whenever the scroll state changes, it
 * updates the login prompt for logged-out users. On each scroll step it shows or hides the
 * online-friends bar based on the first visible item.
 */
package com.cybetra.yami.ui.home.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cybetra.yami.common.utils.UserSessionManager;

class HomeMainScrollListener extends RecyclerView.OnScrollListener {
    final HomeMainFragment fragment;
    final VirtualLayoutManager manager;

    HomeMainScrollListener(HomeMainFragment fragment, VirtualLayoutManager manager) {
        this.fragment = fragment;
        this.manager = manager;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Idle or settling shows the prompt only to logged-out users, passing 1300 as the delay.
        // Logged-in users get updateLoginNotify(false, 1300).
        if (newState != RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.updateLoginNotify(!UserSessionManager.isLoggedIn(), 1300);
        } else {
            if (!UserSessionManager.isLoggedIn()) {
                // While the user drags, a logged-out user's prompt is hidden with no delay. For
                // logged-in users nothing happens.
                fragment.updateLoginNotify(false, 0);
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The bar appears once item 0 has scrolled off the top, for example at first visible
        // position 1. INVISIBLE, rather than GONE, keeps its layout space.
        if (manager.findFirstVisibleItemPosition() >= 1) {
            fragment.clOnlineFriends.setVisibility(View.VISIBLE);
        } else {
            fragment.clOnlineFriends.setVisibility(View.INVISIBLE);
        }
    }
}
