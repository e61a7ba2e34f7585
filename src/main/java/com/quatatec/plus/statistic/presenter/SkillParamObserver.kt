/*
 * Shows the fetched skill parameter options in the skill view after the base onSuccess has run. A
 * null reply is passed through unchanged.
 */
package com.quatatec.plus.statistic.presenter

import com.cybetra.yami.common.http.BaseHttpObserver
import com.cybetra.yami.ui.home.bean.SkillParamInfoBean

class SkillParamObserver(private val presenter: ModifySkillPresenterImpl) : BaseHttpObserver<SkillParamInfoBean>() {

    override fun onSuccess(t: SkillParamInfoBean?) {
        super.onSuccess(t)
        presenter.view!!.showSkillParam(t)
    }
}
