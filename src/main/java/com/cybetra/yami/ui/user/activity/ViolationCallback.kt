/*
 * Handles an avatar audit result for AvatarCheckClickListener's activity. A pass marks the avatar
 * state valid, unless the activity is finishing. A failure shows the right-side state icon and a
 * toast saying the avatar may break the rules and should be resubmitted.
 */
package com.cybetra.yami.ui.user.activity

import android.view.View
import android.widget.ImageView
import com.quatatec.plus.statistic.callback.AuditCallback
import com.quatatec.plus.statistic.utils.ToastUtils
import com.cybetra.yami.R

class ViolationCallback(
    val holder: AvatarCheckClickListener
) : AuditCallback
{
    override fun pass() {
        if (holder.activity.isFinishing) return
        holder.activity.updateAvatarState(true)
    }

    override fun defeated() {
        val ivRightState = holder.activity.findViewById<ImageView>(R.id.ivRightState)
        ivRightState.visibility = View.VISIBLE
        ToastUtils.show("头像涉嫌违规，请重新提交")
    }
}
