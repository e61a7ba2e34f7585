/*
 * RxJava Function that returns each Long unchanged; the activity reference is kept but never read.
 */
package com.cybetra.yami.ui.app;

import io.reactivex.functions.Function;

class IdentityLongFunction implements Function<Long, Long> {
    final MainActivity activity;

    IdentityLongFunction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Long apply(Long l) throws Exception {
        return l;
    }
}
