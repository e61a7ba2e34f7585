/*
 * Receives the single tick of the delay, stores its subscription on the owning timer and forwards
 * the tick value to the listener; errors and completion are ignored.
 */
package com.cybetra.yami.common.utils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * The one-shot delay of RxTimer: hands its single tick to the listener.
 */
class TimeoutObserver implements Observer<Long> {
    final RxTimer owner;
    final RxTimer.TickListener listener;

    TimeoutObserver(RxTimer owner, RxTimer.TickListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // Kept on the owner so the timer can dispose of the pending delay.
        this.owner.disposable = d;
    }

    @Override
    public void onNext(@NonNull Long aLong) {
        // With no listener the tick is dropped.
        if (this.listener != null) {
            this.listener.onTick(aLong.longValue());
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
