/*
 * Reloads the skill page with another skill when an item in the list is tapped.
 */
package com.cybetra.yami.ui.user.activity

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cybetra.yami.ui.home.bean.DavListInfoBean

class SkillItemClickListener(
    val activity: UserSkillPageActivity
) : BaseQuickAdapter.OnItemClickListener
{
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        // A null adapter or data gives a null item, and any item that is not a DavListInfoBean is
        // ignored.
        val item = adapter?.data?.get(position)

        if (item is DavListInfoBean) {
            // The customer id and customer skill id go into a fresh Intent passed to
            // onRefreshIntent, so no new activity is started.
            val intent = Intent().putExtra("extra_customer_id", item.customerId).putExtra("user_skill_order", item.customerSkillId)
            activity.onRefreshIntent(intent)
        }
    }
}
