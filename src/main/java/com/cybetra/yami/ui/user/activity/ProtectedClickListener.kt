/*
 * Shows the avatar page's menu on tap, ignoring taps that ClickUtils flags as too fast.
 */
package com.cybetra.yami.ui.user.activity

import android.view.View
import com.cybetra.yami.common.utils.ClickUtils

class ProtectedClickListener(
    val activity: AuthSkillAvatarActivity
) : View.OnClickListener
{
    override fun onClick(view: View?) {
        if (ClickUtils.isFastClick()) return
        activity.showMenu()
    }
}
