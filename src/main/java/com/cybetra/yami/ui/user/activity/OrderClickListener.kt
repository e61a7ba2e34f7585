/*
 * Opens the pay-order dialog for the skill loaded on the skill page, filled with the user's id,
 * nickname, avatar and skill ids, then tracks the click.
 */
package com.cybetra.yami.ui.user.activity

import android.view.View
import com.cybetra.yami.common.utils.TrackUtils
import com.cybetra.yami.ui.payorder.widget.PayOrderDialog

class OrderClickListener(
    val activity: UserSkillPageActivity
) : View.OnClickListener
{
    override fun onClick(view: View?) {
        val bean = activity.mUserSkillInfoBean

        if (bean != null) {
            val payOrder = PayOrderDialog(
                activity.selfActivity,
                "1",
                bean.customerId,
                bean.nickName,
                bean.headPortraitUrl,
                bean.customerSkillItemId,
                activity.mUserSkillInfoBean?.skillItemId)

            payOrder.showDialog()
        }

        // Tracked on every tap, including when no skill info is loaded and no dialog appears.
        TrackUtils.track("order_button_click","下单按钮点击","","skill_details_page")
    }
}
