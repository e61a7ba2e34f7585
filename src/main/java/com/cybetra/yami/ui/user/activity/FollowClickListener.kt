/*
 * Sends a follow request for the skill page's user, paired with the current session's customer id,
 * and tracks the click.
 */
package com.cybetra.yami.ui.user.activity

import android.text.TextUtils
import android.view.View
import com.cybetra.yami.common.utils.TrackUtils
import com.cybetra.yami.common.utils.UserSessionManager
import com.cybetra.yami.ui.user.bean.UserSkillInfoBean

class FollowClickListener(
    val bean: UserSkillInfoBean,
    val activity: UserSkillPageActivity
) : View.OnClickListener
{
    override fun onClick(view: View?) {
        // attentionStatus must be 0 and the button must still read "关注", so a tap after the label
        // has changed sends nothing.
        if (bean.attentionStatus == 0 && TextUtils.equals(
                activity.tvFollow.text,
                "关注"
            )
        ) {
            activity.presenter.follow("1", UserSessionManager.getCustomerId(), bean.customerId)
            TrackUtils.track("follow_button_click","关注按钮点击","","skill_details_page")
        }
    }
}
