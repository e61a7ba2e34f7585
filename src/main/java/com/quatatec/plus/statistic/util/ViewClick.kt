package com.quatatec.plus.statistic.util

import android.view.View

/** Sets the view's click action; the view is handed to it. */
fun <T : View> T.click(block: (T) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    setOnClickListener { block(it as T) }
}
