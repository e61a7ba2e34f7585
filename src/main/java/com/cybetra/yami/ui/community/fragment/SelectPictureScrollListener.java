/*
 * Scroll listener for the picture picker's list. Both overrides hand straight to the
 * RecyclerView.OnScrollListener base methods, which do nothing by default, so attaching it leaves
 * scrolling unchanged.
 */
package com.cybetra.yami.ui.community.fragment;

import androidx.recyclerview.widget.RecyclerView;

//照片选择滚动/监听

class SelectPictureScrollListener extends RecyclerView.OnScrollListener {
    final SelectPictureFragment fragment;

    SelectPictureScrollListener(SelectPictureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        boolean canScroll = recyclerView.canScrollVertically(-1);
        super.onScrolled(recyclerView, dx, dy);
    }
}
