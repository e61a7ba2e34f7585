/*
 * Implements Logger by passing each call to the matching android.util.Log level under the given
 * tag.
 */
package com.quatatec.plus.statistic.svgalog

import android.util.Log

class LogcatLogger : Logger {
    override fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    override fun verbose(tag: String, msg: String) {
        Log.v(tag, msg)
    }

    override fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    override fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    override fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    override fun errorThrowable(tag: String, error: Throwable) {
        // Log.e has no form that takes only a throwable, so an empty message is passed along with
        // the error.
        Log.e(tag , "" , error)
    }

    override fun errorWithThrowable(tag: String, msg: String, error: Throwable) {
        Log.e(tag , msg , error)
    }
}
