/*
 * RxJava mapping function that returns its Long input plus one, so 0 maps to 1.
 */
package com.cybetra.yami.common.utils;

import io.reactivex.functions.Function;

final class CounterIncrementFunction implements Function<Long, Long> {
    @Override // io.reactivex.functions.Function
    public Long apply(Long l) throws Exception {
        return l + 1L;
    }
}
