/*
 * Pairs the skill-editing view with its presenter. The presenter fetches one skill item's options
 * and saves the chosen option ids, and the view answers through showSkillParam and
 * showSaveSuccess.
 */
package com.quatatec.plus.statistic.presenter

import com.cybetra.yami.common.base.BaseView
import com.cybetra.yami.ui.home.bean.SkillParamInfoBean

class ModifySkillContract {
    // 封装交互
    interface ModifySkillView : BaseView {
        // 显示技能选项信息
        fun showSkillParam(bean: SkillParamInfoBean?)

        // 显示保存成功状态
        fun showSaveSuccess()
    }

    interface ModifySkillPresenter {
        fun fetchSkillParams(skillItemId: String)
        fun saveSkillParams(skillItemId: String, skillItemIds: ArrayList<String>)
    }
}
