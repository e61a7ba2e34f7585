/*
 * Opens the personal home page of the user shown on the skill page, passing that user's customer
 * id and the fixed values 8 and 0 to startWithTab.
 */
package com.cybetra.yami.ui.user.activity

import android.view.View
import com.cybetra.yami.ui.home.activity.PersonalHomePageActivity
import com.cybetra.yami.ui.user.bean.UserSkillInfoBean

class OpenHomePageClickListener(
    val bean: UserSkillInfoBean,
    val activity: UserSkillPageActivity
) : View.OnClickListener
{
    override fun onClick(view: View?) {
        PersonalHomePageActivity.startWithTab(
            activity.activityContext,
            bean.customerId,
            8,
            0
        )
    }
}
