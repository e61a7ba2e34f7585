/*
 * Reads the title bar's measured height, which is nonzero only after the bar has been laid out,
 * and stores twice that value as the scroll distance over which the title fades in.
 */
package com.cybetra.yami.ui.user.activity

import com.quatatec.plus.statistic.log.AppLogger
import com.cybetra.yami.R
import com.cybetra.yami.common.widget.titlebar.TitleBar

class TitleMeasureTask(
    val activity: UserSkillPageActivity
) : Runnable
{
    override fun run() {
        val titleBar = activity.findViewById<TitleBar>(R.id.title_bar)
        activity.measuredHeight = titleBar.measuredHeight.toFloat() * 2
        AppLogger.log("measuredHeight " + activity.measuredHeight)
    }
}
