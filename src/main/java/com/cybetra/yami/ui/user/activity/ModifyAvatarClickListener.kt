/*
 * Starts the storage permission request on the avatar page when tapped, ignoring taps that
 * ClickUtils flags as too fast.
 */
package com.cybetra.yami.ui.user.activity

import android.view.View
import com.cybetra.yami.common.utils.ClickUtils

class ModifyAvatarClickListener(
    val activity: AuthSkillAvatarActivity
) : View.OnClickListener
{
    override fun onClick(view: View?) {
        if (ClickUtils.isFastClick()) return
        activity.getStoragePermission()
    }
}
