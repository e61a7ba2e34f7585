/*
 * After every edit, copies the box text into the pending room's roomTitle. If the activity has no
 * room info yet, the text is dropped, and a null Editable stores an empty title.
 */
package com.cybetra.yami.ui.game.activity

import android.text.Editable
import android.text.TextWatcher

/**
 * 房间名随输入写进要创建的房间信息
 */
class RoomNameTextWatcher(private val activity: CreateGameRoomActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        activity.mRoomInfo?.roomTitle = s?.toString() ?: ""
    }
}
