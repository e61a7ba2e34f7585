/*
 * Builds home-screen requests and routes each reply back to the attached view. Each load method
 * puts string parameters into a map and turns it into a request body. It then gets a service from
 * HttpManager and passes the call to subscribe, with an observer that holds this presenter and
 * forwards the result to view. The top config can instead come from JSON stored in
 * VoicePreferences, which is used once and then cleared. startMatch and joinHotLiveRoom both go
 * through loadLiveRoom and differ only in the live type id.
 */
package com.quatatec.plus.statistic.presenter

import android.content.Context
import android.text.TextUtils
import com.quatatec.plus.statistic.api.LiveApiService
import com.quatatec.plus.statistic.json.JsonUtils
import com.quatatec.plus.statistic.presenter.HomeInnerContract.HomeInnerPresenter
import com.quatatec.plus.statistic.presenter.HomeInnerContract.HomeInnerView
import com.cybetra.yami.common.base.BasePresenter
import com.cybetra.yami.common.http.HttpManager
import com.cybetra.yami.common.utils.VoicePreferences
import com.cybetra.yami.common.utils.VoiceUtils
import com.cybetra.yami.ui.home.bean.YWTopConfigBean

class HomePresenter : BasePresenter<HomeInnerView>(), HomeInnerPresenter {

    override fun loadTopConfig(context: Context) {
        // A missing or empty stored value (the default is "") selects the network path. Otherwise
        // the stored copy is shown and no request is made.
        val json = VoicePreferences.getString(context, "SP_HOME_TOP_CONFIG", "")
        if (TextUtils.isEmpty(json)) {
            // No parameters are sent, so the body is built from an empty map.
            val params = HashMap<String, String>()
            val requestBody = HttpManager.createRequestBody(params)
            val service: LiveApiService = HttpManager.getDynamicService()
            val config = service.getHomeModuleList(requestBody)
            subscribe(config, TopConfigObserver(this))
        } else {
            val bean = JsonUtils.fromJson(json, YWTopConfigBean::class.java)
            view?.showTopConfig(bean)
            // Clearing the key after use means the next call fetches from the server, so a stored
            // config is shown at most once.
            VoicePreferences.putString(context, "SP_HOME_TOP_CONFIG", "")
        }
    }

    fun loadMatchGame(key: Int) {
        val params = HashMap<String, String>()
        params["gameType"] = key.toString()
        val requestBody = HttpManager.createRequestBody(params)
        val matchGame = HttpManager.getDynamicService().getMatchGameInfo(requestBody)
        subscribe(matchGame, MatchGameObserver(this))
    }

    fun loadOnlineGames() {
        val onlineGames = HttpManager.getDynamicService().queryPlayNow()
        subscribe(onlineGames, OnlineGamesObserver(this))
    }

    override fun loadLiveRoom(liveTypeId: String) {
        val params = HashMap<String, String>()
        // The current user's id is sent together with the live type. An empty liveTypeId, as
        // joinHotLiveRoom passes, is sent unchanged.
        val uid = VoiceUtils.getUId()
        params["uid"] = uid
        params["liveTypeId"] = liveTypeId
        val requestBody = HttpManager.createRequestBody(params)
        val liveRoom = HttpManager.getDynamicService().getRecommendChatRoomId(requestBody)
        subscribe(liveRoom, LiveRoomObserver(this))
    }

    /**
     * Top-module item type 10 (ModuleClickListener): match a chat room of the given live type;
     * the view opens it in showLiveRoom.
     */
    fun startMatch(itemType: String) {
        loadLiveRoom(itemType)
    }

    /**
     * Top module of bizType 9 (HomeModuleBannerAdapter): the server's recommended chat room of any
     * type; the view opens it in showLiveRoom.
     */
    fun joinHotLiveRoom() {
        loadLiveRoom("")
    }
}
