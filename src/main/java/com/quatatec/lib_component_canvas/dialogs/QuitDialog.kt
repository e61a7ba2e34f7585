/*
 * Shows a centered quit confirmation with a left and a right button. Both listeners are attached
 * in `init`, so they exist before the dialog is shown. `onCreate` then sets the width to eight
 * tenths of the display width.
 */
package com.quatatec.lib_component_canvas.dialogs

import android.content.Context
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog

import com.quatatec.lib_component_canvas.R

/**
 * 退出弹窗
 */
class QuitDialog(context: Context) : AppCompatDialog(context, R.style.canvas_custom_dialog) {

    init {
        setContentView(R.layout.dialog_quit)
        // Each listener receives this dialog instance.
        findViewById<TextView>(R.id.btnLeft)!!.setOnClickListener(LeftClickListener(this))
        findViewById<TextView>(R.id.btnRight)!!.setOnClickListener(RightClickListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setGravity(Gravity.CENTER)
        val display: Display? = window?.windowManager?.defaultDisplay
        val params: WindowManager.LayoutParams? = window?.attributes
        // For example, a 1080-pixel display gives 864.0, truncated to 864; with no display the
        // width becomes 0.
        params?.width = (display?.width?.times(0.8))?.toInt() ?: 0 //宽度为屏幕的0.8
        window?.attributes = params
    }
}
