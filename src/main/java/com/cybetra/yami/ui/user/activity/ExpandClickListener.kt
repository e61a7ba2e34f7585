package com.cybetra.yami.ui.user.activity

import android.view.View
import android.widget.TextView

/** Shows the whole introduction, or folds it back to two lines. */
class ExpandClickListener(
    val activity: UserSkillPageActivity,
    val content: TextView,
    val expansion: TextView
) : View.OnClickListener
{
    override fun onClick(view: View?) {
        if (content.maxLines == 2) {
            content.maxLines = Int.MAX_VALUE
            expansion.text = "收起"
        } else {
            content.maxLines = 2
            expansion.text = "展开"
        }
    }
}
