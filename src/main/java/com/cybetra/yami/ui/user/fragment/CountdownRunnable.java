/*
 * Counts down a minutes-and-seconds label on the fragment's timeView once a second by reposting
 * itself through the fragment's handler; total holds milliseconds and s holds the seconds shown so
 * far.
 */
package com.cybetra.yami.ui.user.fragment;

class CountdownRunnable implements Runnable {
    final PartyChatRoomRankingListFragment fragment;
    final int initialTotal;
    int s;
    int total;

    CountdownRunnable(final PartyChatRoomRankingListFragment fragment, final int initialTotal) {
        this.fragment = fragment;
        this.initialTotal = initialTotal;
        this.s = 0;
        this.total = 0;
    }

    @Override
    public void run() {
        // A total of zero means the countdown hasn't started, so the first run loads initialTotal.
        // For example, initialTotal 0 shows 0分0秒, and the check below then resets to an hour.
        if (this.total == 0) {
            this.total = this.initialTotal;
        }
        // For total 90000 and s 0, this gives minutes 1 and seconds 30.
        final int minutes = (this.total - this.s * 1000) / 60000;
        final int seconds = (this.total - this.s * 1000) % 60000 / 1000;

        this.fragment.timeView.setText(minutes + "分" + seconds + "秒");
        ++this.s;
        // once the countdown has run out, start over from one hour
        if (this.total < this.s * 1000) {
            this.total = 3600000;
            this.s = 0;
        }
        this.fragment.handler.postDelayed(this, 1000L);
    }
}
