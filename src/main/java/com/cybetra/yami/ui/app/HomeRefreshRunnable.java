package com.cybetra.yami.ui.app;

class HomeRefreshRunnable implements Runnable {
    final MainActivity activity;

    HomeRefreshRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only reloads the banner through the presenter.
        this.activity.presenter.loadBanner();
    }
}
