package com.cybetra.yami.ui.user.activity

import android.graphics.Typeface
import android.os.Bundle
import com.quatatec.plus.statistic.contract.EmptyPresenter
import com.cybetra.yami.R
import com.cybetra.yami.common.base.BaseActivity
import com.cybetra.yami.ui.user.bean.DaVSkillBean
import kotlinx.android.synthetic.main.auth_skill_avatar_ret.*

/**
 * @desc 申请认证技能 头像审核结果页面
 */
class AuthSkillAvatarRetActivity : BaseActivity<EmptyPresenter>() {

    private var mExtraSkillBean: DaVSkillBean? = null
    // Set from the "need_upload_pic" argument; true selects the four-step progress image and false
    // the three-step one.
    private var mNeedUploadPic = false

    override fun getLayoutId(): Int {
        return R.layout.auth_skill_avatar_ret
    }

    override fun initPresenter() {

    }

    override fun loadData() {
    }

    override fun onInitilizeView() {
        title_bar.setTitle(mExtraSkillBean?.name)
        title_bar.titleTextView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        if (mNeedUploadPic) {
            ivStep.setImageResource(R.mipmap.apply_skill_4_steps_4)
        } else {
            ivStep.setImageResource(R.mipmap.apply_skill_3_steps_3)
        }
        ivIKnow.setOnClickListener { finish() }
    }

    override fun onReceiveArguments(bundle: Bundle?) {
        // A missing bundle or key leaves the flag false.
        mNeedUploadPic = bundle?.getBoolean("need_upload_pic", false) ?: false
        mExtraSkillBean = bundle?.getSerializable("extra_voice_info") as DaVSkillBean
    }
}
