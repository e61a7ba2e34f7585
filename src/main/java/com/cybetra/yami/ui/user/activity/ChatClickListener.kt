/*
 * Opens a chat with the user shown on the skill page, using that page's loaded skill info, and
 * records a click event.
 */
package com.cybetra.yami.ui.user.activity

import android.view.View
import com.quatatec.plus.statistic.chat.ChatLauncher
import com.cybetra.yami.common.utils.TrackUtils

class ChatClickListener(
    val activity: UserSkillPageActivity
) : View.OnClickListener
{
    override fun onClick(view: View?) {
        val bean = activity.mUserSkillInfoBean
        if (bean != null) {
            ChatLauncher.start(
                activity.selfActivity,
                bean.nickName,
                bean.customerId,
                bean.headPortraitUrl)
        }

        // The click is tracked even when no skill info is loaded and no chat opens.
        TrackUtils.track("chat_button_click","聊天按钮点击","","skill_details_page")
    }
}
