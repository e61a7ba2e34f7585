/*
 * Observer for RxTimer's interval. On subscribe it stores the subscription in the owning RxTimer
 * so cancel can stop it, then forwards each count to the listener if one was given. Completion and
 * errors are ignored.
 */
package com.cybetra.yami.common.utils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class TickObserver implements Observer<Long> {
    final RxTimer.TickListener listener;
    final RxTimer owner;

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(@NonNull Throwable e) {
    }

    @Override
    public void onNext(@NonNull Long aLong) {
        if (this.listener != null) {
            this.listener.onTick(aLong.longValue());
        }
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        this.owner.disposable = d;
    }

    TickObserver(RxTimer owner, RxTimer.TickListener listener) {
        this.owner = owner;
        this.listener = listener;
    }
}
