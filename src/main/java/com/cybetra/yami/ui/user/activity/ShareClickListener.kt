/*
 * Opens the route registered under RouteKeys.AUTH_SKILL_AVATAR, starting from the avatar page, on
 * each tap, with no fast-click filtering.
 */
package com.cybetra.yami.ui.user.activity

import android.view.View
import com.quatatec.plus.statistic.route.RouteKeys
import com.quatatec.plus.statistic.router.Router

class ShareClickListener(
    val activity: AuthSkillAvatarActivity
) : View.OnClickListener
{
    override fun onClick(view: View?) {
        Router.open(activity, RouteKeys.AUTH_SKILL_AVATAR)
    }
}
