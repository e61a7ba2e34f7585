/*
 * Closes the quit dialog on click and takes no other action.
 */
package com.quatatec.lib_component_canvas.dialogs

import android.view.View

/**
 * 退出弹窗的左按钮：继续游戏，只关闭弹窗
 */
internal class LeftClickListener(private val dialog: QuitDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
