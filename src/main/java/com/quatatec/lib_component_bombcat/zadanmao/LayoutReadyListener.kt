/*
 * Runs a callback after a global layout pass. It unregisters itself from floatView's tree observer
 * first and logs the event before calling back.
 */
package com.quatatec.lib_component_bombcat.zadanmao

import android.view.ViewTreeObserver
import com.quatatec.plus.statistic.log.AppLogger

/**
 * 视图准备好之后的监听
 */
class LayoutReadyListener(
    private val layout: CardLayout,
    private val callback: () -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        //先移除监听，防止布局多次调用
        layout.floatView?.viewTreeObserver?.removeGlobalOnLayoutListener(this)
        AppLogger.log("布局完成")
        callback()
    }
}
