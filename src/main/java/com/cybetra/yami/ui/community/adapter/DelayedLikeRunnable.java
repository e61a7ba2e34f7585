/*
 * Runs after LikeClickListener's animation delay and reports a like for the captured position to
 * the adapter's item listener.
 */
package com.cybetra.yami.ui.community.adapter;

class DelayedLikeRunnable implements Runnable {
    final LikeClickListener likeListener;

    DelayedLikeRunnable(LikeClickListener likeListener) {
        this.likeListener = likeListener;
    }

    @Override
    public void run() {
        likeListener.adapter.itemListener.onLikeDelayed(likeListener.position);
    }
}
