/*
 * Handles pull-to-refresh on the skill page: the refresh indicator is told to finish after 500 ms,
 * the top voice player is set to its completed state, and the page data reloads.
 */
package com.cybetra.yami.ui.user.activity

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.cybetra.yami.R
import com.cybetra.yami.ui.community.widget.UserSkillVoicePlayView

class RefreshListener(
    val activity: UserSkillPageActivity
) : OnRefreshListener
{
    override fun onRefresh(it: RefreshLayout) {
        activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(500)
        val voice_view: UserSkillVoicePlayView? = activity.topVoice
        voice_view?.setPlayComplete()
        activity.loadData()
    }
}
