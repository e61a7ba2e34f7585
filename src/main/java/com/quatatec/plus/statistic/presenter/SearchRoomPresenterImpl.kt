/*
 * Sends a join request for a canvas room and reports the reply through SearchRoomObserver. The
 * request merges the caller's room id, channel and game type with the current user's id and sex
 * from VoiceUtils.
 */
package com.quatatec.plus.statistic.presenter

import com.quatatec.plus.statistic.presenter.SearchRoomContract.SearchRoomPresenter
import com.quatatec.plus.statistic.presenter.SearchRoomContract.SearchRoomView
import com.cybetra.yami.common.base.BasePresenter
import com.cybetra.yami.common.http.HttpManager
import com.cybetra.yami.common.utils.VoiceUtils

class SearchRoomPresenterImpl : BasePresenter<SearchRoomView>(), SearchRoomPresenter {
    override fun loadCanvasRoom(roomId: String, roomChannel: String, gameType: String) {
        val params: MutableMap<String, String> = HashMap()
        params["roomId"] = roomId
        params["customerId"] = VoiceUtils.getUserId()
        params["gameType"] = gameType
        params["roomChannel"] = roomChannel
        val sex = VoiceUtils.getSex()
        // Sex is converted with toString because the map holds only strings.
        params["sex"] = sex.toString()
        val body = HttpManager.createRequestBody(params)
        val service = HttpManager.getDynamicService()
        val call = service.joinCanvasRoom(body)
        subscribe(call, SearchRoomObserver(this))
    }
}
