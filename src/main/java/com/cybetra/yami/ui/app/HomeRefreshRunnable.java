package com.cybetra.yami.ui.app;

class HomeRefreshRunnable implements Runnable {
    final MainActivity activity;

    HomeRefreshRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Reloads the banner through the presenter and subscribes the marquee feed, which
        // MainActivity's onDestroy unsubscribes, so each MainActivity gets it.
        this.activity.presenter.loadBanner();
        SystemMessageManager.getInstance().subscribe(App.SYSTEM_TOPIC);
    }
}
