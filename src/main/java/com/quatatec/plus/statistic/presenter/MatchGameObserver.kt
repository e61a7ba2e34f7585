/*
 * Forwards match-game info from the server to the home view through the presenter. On error, the
 * message is shown as a toast before the base onError runs, and the view is not called.
 */
package com.quatatec.plus.statistic.presenter

import com.quatatec.plus.statistic.toast.ToastHelper
import com.cybetra.yami.common.http.BaseHttpObserver
import com.cybetra.yami.ui.home.bean.MatchGameInfoBean

class MatchGameObserver(private val presenter: HomePresenter) : BaseHttpObserver<MatchGameInfoBean>() {
    override fun onNext(t: MatchGameInfoBean?) {
        presenter.view?.showMatchGame(t)
    }

    override fun onError(message: String, code: Int) {
        ToastHelper.showToast(message)
        super.onError(message, code)
    }
}
