/*
 * Copies the shown user's appId to the system clipboard as plain text labeled "content" and
 * confirms with a short toast.
 */
package com.cybetra.yami.ui.user.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.cybetra.yami.R
import com.cybetra.yami.ui.user.bean.UserSkillInfoBean

class CopyAppIdClickListener(
    val bean: UserSkillInfoBean,
    val activity: UserSkillPageActivity
) : View.OnClickListener
{
    override fun onClick(view: View?) {
        // Any exception from the service lookup, the cast or setPrimaryClip is caught and dropped,
        // so the toast appears only when the copy returns normally.
        try {
            val cmb: ClipboardManager =
                activity.activityContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setPrimaryClip(ClipData.newPlainText("content", bean.appId))
            ToastUtils.showShort(activity.getString(R.string.msg_cody_successful))
        } catch (e: java.lang.Exception) {
        }
    }
}
