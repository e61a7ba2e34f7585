/*
 * Reports a completed skill save to the view. onSuccess runs the base success handling and then
 * showSaveSuccess. The reply string itself is not shown, and a failure gets only the base
 * handling.
 */
package com.quatatec.plus.statistic.presenter

import com.cybetra.yami.common.http.BaseHttpObserver

class SkillSaveObserver(private val presenter: ModifySkillPresenterImpl) : BaseHttpObserver<String>() {

    override fun onSuccess(t: String?) {
        onSaveSuccess(t)
    }

    private fun onSaveSuccess(str: String?) {
        super.onSuccess(str)
        presenter.view!!.showSaveSuccess()
    }

    override fun onFailure(message: String) {
        super.onFailure(message)
    }

}
