/*
 * Calls the avatar page presenter's submit on tap, dropping taps that ClickUtils treats as too
 * fast.
 */
package com.cybetra.yami.ui.user.activity

import android.view.View
import com.cybetra.yami.common.utils.ClickUtils

class SubmitClickListener(
    val activity: AuthSkillAvatarActivity
) : View.OnClickListener
{
    override fun onClick(view: View?) {
        if (ClickUtils.isFastClick()) return
        activity.presenter.submit()
    }
}
