/*
 * Handler.Callback forming a repeating tick: each message whose what matches the view's code
 * updates its time and resends itself after the view's delay; returning false lets the handler's
 * own handling run too.
 */
package com.cybetra.yami.ui.chatroom.widget

import android.os.Handler
import android.os.Message

/**
 * Handler 消息回调
 */
internal class PkTimeHintCallback(
    private val hintView: ChatRoomPKTimeHintView
) : Handler.Callback {

    override fun handleMessage(message: Message): Boolean {
        if (message.what == hintView.what) {
            // 更新时间
            hintView.updateTime()
            message.target.sendEmptyMessageDelayed(hintView.what, hintView.delay)
        }
        return false
    }

}
