/*
 * Entry point for SVGA logging. Each method returns at once while LogConfig is disabled; otherwise
 * it forwards the tag and message to the configured Logger. A caller that omits the tag gets
 * "SVGALog". errorThrowable is the only method without that default, so its tag must always be
 * given.
 */
package com.quatatec.plus.statistic.svgalog

object SvgaLog {
    private const val TAG = "SVGALog"
    /**
     * Because the defaulted tag comes first, a caller that omits it must name the message, as in
     * debug(msg = "x").
     */
    fun verbose(tag: String = TAG, msg: String) {
        if (!LogConfig.isEnabled()) return
        // getLogImp is declared nullable, so the safe call skips output if it returns null.
        LogConfig.getLogImp()?.verbose(tag, msg)
    }

    fun debug(tag: String = TAG, msg: String) {
        if (!LogConfig.isEnabled()) return
        LogConfig.getLogImp()?.debug(tag, msg)
    }

    fun info(tag: String =TAG, msg: String) {
        if (!LogConfig.isEnabled()) return
        LogConfig.getLogImp()?.info(tag, msg)
    }

    fun warn(tag: String =TAG, msg: String) {
        if (!LogConfig.isEnabled()) return
        LogConfig.getLogImp()?.warn(tag, msg)
    }

    fun error(tag: String =TAG, msg: String) {
        if (!LogConfig.isEnabled()) return
        LogConfig.getLogImp()?.error(tag, msg)
    }

    fun errorThrowable(tag: String, error: Throwable) {
        if (!LogConfig.isEnabled()) return
        LogConfig.getLogImp()?.errorThrowable(tag, error)
    }
    fun errorWithThrowable (tag: String = TAG, msg: String, error: Throwable) {
        if (!LogConfig.isEnabled()) return
        LogConfig.getLogImp()?.errorWithThrowable(tag, msg,error)
    }
}
