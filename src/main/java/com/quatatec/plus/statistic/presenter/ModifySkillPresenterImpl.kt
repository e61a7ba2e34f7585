/*
 * Loads and saves the parameters of one skill item through HttpManager's skill service. Both
 * methods put their arguments into a fastjson JSONObject and turn it into a request body. Each
 * then subscribes an observer that reports back to this presenter's view.
 */
package com.quatatec.plus.statistic.presenter

import com.alibaba.fastjson.JSONObject
import com.quatatec.plus.statistic.presenter.ModifySkillContract.ModifySkillPresenter
import com.quatatec.plus.statistic.presenter.ModifySkillContract.ModifySkillView
import com.cybetra.yami.common.base.BasePresenter
import com.cybetra.yami.common.http.HttpManager

class ModifySkillPresenterImpl : BasePresenter<ModifySkillView>(), ModifySkillPresenter {
    override fun fetchSkillParams(skillItemId: String) {
        val params = JSONObject()
        params["skillItemId"] = skillItemId
        val body = HttpManager.createRequestBody(params)
        val service = HttpManager.getSkillService()
        val call = service.querySkillParamInfo(body)
        subscribe(call, SkillParamObserver(this))
    }

    override fun saveSkillParams(skillItemId: String, skillItemIds: ArrayList<String>) {
        val params = JSONObject()
        params["skillItemId"] = skillItemId
        // The whole list of selected parameter detail ids goes under one key, next to the item id
        // it belongs to.
        params["skillItemParamDetailIds"] = skillItemIds
        val body = HttpManager.createRequestBody(params)
        val service = HttpManager.getSkillService()
        val call = service.updateSkillParam(body)
        subscribe(call, SkillSaveObserver(this))
    }

}
