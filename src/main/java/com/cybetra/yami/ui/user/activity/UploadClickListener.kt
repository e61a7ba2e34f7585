/*
 * Sends the skill avatar URL and the current customer id to the image auditor on tap;
 * SkillAvatarCallback, holding this listener, handles the pass or failure result.
 */
package com.cybetra.yami.ui.user.activity

import android.view.View
import com.quatatec.plus.statistic.audit.ImageAuditor
import com.cybetra.yami.common.utils.UserSessionManager

class UploadClickListener(
    val activity: AuthSkillAvatarActivity
) : View.OnClickListener
{
    override fun onClick(v: View?) {
        ImageAuditor.getInstance().check(
            UserSessionManager.getCustomerId(),
            activity.mExtraSkillBean?.skillHeadPortraitUrl,
            SkillAvatarCallback(this)
        )
    }
}
