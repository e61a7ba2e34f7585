/*
 * Holds the process-wide switch and the Logger that SvgaLog uses. Logging starts disabled, with a
 * LogcatLogger as output. Both setters return this object, so calls can be chained.
 */
package com.quatatec.plus.statistic.svgalog

object LogConfig {

    private var enabled = false
    private var logImp: Logger = LogcatLogger()

    fun setLogImp(logImp: Logger) : LogConfig {
        this.logImp = logImp
        return this
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun setEnabled(enabled: Boolean): LogConfig {
        this.enabled = enabled
        return this
    }

    fun getLogImp(): Logger? {
        return logImp
    }
}
