/*
 * Lets the host pick a player count for the new room: the comma-separated choices are trimmed and
 * blanks are dropped. When at least two remain, a list dialog writes the chosen one into the
 * activity's player-count text view.
 */
package com.cybetra.yami.ui.game.activity

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * 选择游戏人数：可选的人数来自 createInfo.roomJoinSum（如 "2,4,6"）。只有一个可选值、
 * 没有可选值或是桌球/五子棋（固定 6 人）时不弹出
 */
class PlayerNumClickListener(private val activity: CreateGameRoomActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val info = activity.mRoomInfo ?: return
        if (info.gameType == 6 || info.gameType == 7) {
            return
        }
        // For example " 2, 4,,6" gives ["2","4","6"]. A null createInfo or roomJoinSum ends the
        // click with no dialog.
        val choices = info.createInfo?.roomJoinSum?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: return
        if (choices.size < 2) {
            return
        }
        AlertDialog.Builder(activity)
            .setItems(choices.toTypedArray()) { dialog, which ->
                activity.mPlayerNumTv?.text = choices[which]
                dialog.dismiss()
            }
            .show()
    }
}
