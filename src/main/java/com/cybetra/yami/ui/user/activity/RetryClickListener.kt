/*
 * Closes the avatar page's menu on tap and does nothing else.
 */
package com.cybetra.yami.ui.user.activity

import android.view.View

class RetryClickListener(
    val activity: AuthSkillAvatarActivity
) : View.OnClickListener
{
    override fun onClick(v: View?) {
        activity.closeMenu()
    }
}
