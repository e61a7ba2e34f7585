/*
 * Fades the skill page title in as the list scrolls, using the distance that TitleMeasureTask
 * stores in measuredHeight.
 */
package com.cybetra.yami.ui.user.activity

import androidx.recyclerview.widget.RecyclerView
import com.cybetra.yami.R
import com.cybetra.yami.common.widget.titlebar.TitleBar

class TitleAlphaScrollListener(
    val activity: UserSkillPageActivity
) : RecyclerView.OnScrollListener()
{
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val scrollY: Int = recyclerView.computeVerticalScrollOffset()


        // Past the threshold the title is fully opaque, and at or above the top it is fully
        // hidden.
        if (scrollY.toFloat() > activity.measuredHeight) {
            activity.findViewById<TitleBar>(R.id.title_bar).titleTextView.alpha = 1f
        } else if (scrollY <= 0) {
            activity.findViewById<TitleBar>(R.id.title_bar).titleTextView.alpha = 0f
        }  else {
            // Between the two, alpha is the scrolled fraction of the threshold: with a 60 px title
            // bar the threshold is 120, so a 30 px offset gives 0.25.
            val rateY: Float = scrollY / activity.measuredHeight
            activity.findViewById<TitleBar>(R.id.title_bar).titleTextView.alpha = rateY
        }
    }
}
