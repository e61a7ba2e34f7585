/*
 * Runs a one-shot delay or a repeating interval through RxJava and delivers results on the Android
 * main thread. The interval's observer stores its subscription in disposable, which cancel
 * disposes if it is still active.
 */
package com.cybetra.yami.common.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RxTimer {
    Disposable disposable;

    public interface TickListener {
        void onTick(long time);
    }

    public void scheduleDelay(long delay, TickListener l) {
        Observable.timer(delay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new TimeoutObserver(this, l));
    }

    public void scheduleInterval(long intervals, TickListener l) {
        // Emits the counts 0, 1, 2 and so on, one period apart, with the period given in seconds.
        Observable.interval(intervals, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new TickObserver(this, l));
    }

    public void cancel() {
        if (this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
    }

}
