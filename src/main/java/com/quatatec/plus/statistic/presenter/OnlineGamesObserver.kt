/*
 * Hands the list of playable games returned by queryPlayNow to the home view. The reply type is
 * non-null, so showOnlineGames gets a list. On error, the message is shown as a toast, the base
 * onError runs, and the view is not called.
 */
package com.quatatec.plus.statistic.presenter

import com.quatatec.plus.statistic.toast.ToastHelper
import com.cybetra.yami.common.http.BaseHttpObserver
import com.cybetra.yami.ui.home.bean.GameOnlineInfoBean

class OnlineGamesObserver(private val presenter: HomePresenter) : BaseHttpObserver<ArrayList<GameOnlineInfoBean>>() {
    override fun onNext(t: ArrayList<GameOnlineInfoBean>) {
        presenter.view?.showOnlineGames(t)
    }

    override fun onError(message: String, code: Int) {
        ToastHelper.showToast(message)
        super.onError(message, code)
    }
}
