/*
 * Forwards the server's home top config to the view. Errors are ignored, so the view gets no
 * showTopConfig call when the request fails.
 */
package com.quatatec.plus.statistic.presenter

import com.cybetra.yami.common.http.BaseHttpObserver
import com.cybetra.yami.ui.home.bean.YWTopConfigBean

class TopConfigObserver(private val presenter: HomePresenter) : BaseHttpObserver<YWTopConfigBean>() {
    override fun onNext(t: YWTopConfigBean?) {
        presenter.view?.showTopConfig(t)
    }

    override fun onError(message: String, code: Int) {

    }
}
