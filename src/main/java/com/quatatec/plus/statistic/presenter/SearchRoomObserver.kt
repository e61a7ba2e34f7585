/*
 * Passes the joined canvas room to the search view on success. On error, the message is only shown
 * as a toast; neither the view nor the base onError is called.
 */
package com.quatatec.plus.statistic.presenter

import com.quatatec.lib_component_common.vo.CanvasRoomVo
import com.quatatec.plus.statistic.toast.ToastHelper
import com.cybetra.yami.common.http.BaseHttpObserver

class SearchRoomObserver(private val presenter: SearchRoomPresenterImpl) : BaseHttpObserver<CanvasRoomVo>() {
    override fun onSuccess(t: CanvasRoomVo?) {
        presenter.view!!.showCanvasRoom(t)
    }


    override fun onError(s: String?, i: Int) {
        ToastHelper.showToast(s)
    }
}
