package com.cybetra.yami.ui.user.activity

import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

/**
 * Once the introduction is laid out, shows the expand button only when the text runs past the two
 * lines it starts with.
 */
class TextPreDrawListener(
    val activity: UserSkillPageActivity,
    val content: TextView,
    val expansion: TextView
) : ViewTreeObserver.OnPreDrawListener
{
    override fun onPreDraw(): Boolean {
        content.viewTreeObserver.removeOnPreDrawListener(this)
        val layout = content.layout
        if (layout != null && layout.lineCount > 2) {
            expansion.visibility = View.VISIBLE
            expansion.text = "展开"
        } else {
            expansion.visibility = View.GONE
        }
        return true
    }
}
