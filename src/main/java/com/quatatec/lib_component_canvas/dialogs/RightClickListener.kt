/*
 * Closes the quit dialog, then finishes its owner activity if one is set.
 */
package com.quatatec.lib_component_canvas.dialogs

import android.view.View

/**
 * 退出弹窗的右按钮：关闭弹窗并退出游戏房间（弹窗所属的页面）
 */
internal class RightClickListener(private val dialog: QuitDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        dialog.ownerActivity?.finish()
    }
}
