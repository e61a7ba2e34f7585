/*
 * Returning null keeps the edit as typed. Otherwise the edited range gets the same text without
 * any CR or LF, so pasting "a\r\nb" inserts "ab".
 */
package com.cybetra.yami.ui.game.activity

import android.text.InputFilter
import android.text.Spanned

/**
 * 房间名只有一行：输入中的换行被去掉
 */
class RoomNameInputFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val text = source.subSequence(start, end)
        if (text.none { it == '\n' || it == '\r' }) {
            return null
        }
        return text.filterNot { it == '\n' || it == '\r' }
    }
}
