/*
 * Receives the result of the image audit that UploadClickListener starts. A pass submits the skill
 * certification with the fields collected in the activity's skill bean. A failure shows a dialog
 * whose confirm button reopens the activity's menu so another avatar can be chosen.
 */
package com.cybetra.yami.ui.user.activity

import com.quatatec.plus.statistic.callback.AuditCallback
import com.cybetra.yami.ui.user.fragment.dialog.SkillAvatarInvalidDialog

class SkillAvatarCallback(
    val parent: UploadClickListener
) : AuditCallback
{
    // 头像审核通过后提交技能认证
    override fun pass() {
        // Once the activity is finishing, a pass result is ignored and nothing is submitted.
        if (parent.activity.isFinishing) return
        // String fields that are null are sent as empty strings.
        parent.activity.presenter.applySkillCertify(
            parent.activity.mExtraSkillBean?.skillId ?: "",
            parent.activity.mExtraSkillBean?.skillVoiceTime.toString(),
            parent.activity.mExtraSkillBean?.skillVoiceUrl ?: "",
            parent.activity.mExtraSkillBean?.certifyImgUrl ?: "",
            parent.activity.mExtraSkillBean?.textIntroduce ?: "",
            parent.activity.mExtraSkillBean?.skillHeadPortraitUrl ?: "")

    }

    override fun defeated() {
        val dialogFragment = SkillAvatarInvalidDialog()
        dialogFragment.setOnConfirmListener {
            parent.activity.showMenu()
        }
        dialogFragment.show(parent.activity.supportFragmentManager, "SkillAvatarInvalidDialog")
    }

}
