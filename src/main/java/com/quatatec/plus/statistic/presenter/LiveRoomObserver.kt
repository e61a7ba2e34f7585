/*
 * Delivers the recommended chat room reply to the home view. An error is reported as
 * showLiveRoom(null), so the view must treat null as a failed match. The start, failure and finish
 * callbacks are empty.
 */
package com.quatatec.plus.statistic.presenter

import com.cybetra.yami.common.http.BaseHttpObserver
import com.cybetra.yami.ui.home.bean.LiveRoomBean

class LiveRoomObserver(private val presenter: HomePresenter) : BaseHttpObserver<LiveRoomBean>() {
    override fun onStart() {
    }

    override fun onNext(t: LiveRoomBean?) {
        presenter.view?.showLiveRoom(t)
    }

    override fun onFailure(message: String) {
    }

    override fun onError(message: String, code: Int) {
        presenter.view?.showLiveRoom(null)
    }

    override fun onFinish() {
    }
}
