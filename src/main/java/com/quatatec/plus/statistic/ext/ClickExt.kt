package com.quatatec.plus.statistic.ext

import android.os.SystemClock
import android.view.View

/** Sets the view's click action, ignoring taps within `interval` ms of the last one it ran for. */
fun <T : View> T.clickWithTrigger(interval: Long = 600, block: (T) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= interval) {
            last = now
            @Suppress("UNCHECKED_CAST")
            block(it as T)
        }
    }
}
