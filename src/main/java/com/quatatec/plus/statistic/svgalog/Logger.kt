/*
 * Abstracts the log output for SvgaLog. It has one method per Android log level, plus two error
 * forms that carry a Throwable, with or without a message.
 */
package com.quatatec.plus.statistic.svgalog

interface Logger {
    fun verbose(tag: String, msg: String)

    fun debug(tag: String, msg: String)

    fun info(tag: String, msg: String)

    fun warn(tag: String, msg: String)

    fun error(tag: String, msg: String)

    fun errorThrowable(tag: String, error: Throwable)
    fun errorWithThrowable(tag: String, msg: String, error: Throwable)
}
