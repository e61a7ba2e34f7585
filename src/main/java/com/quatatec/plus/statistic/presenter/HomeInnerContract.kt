/*
 * Declares the home screen's view and presenter contract. The presenter issues requests, and the
 * view receives each result through its own show callback. Single-object results are nullable.
 * onComplete and onFailure have empty default bodies, so an implementer overrides them only when
 * it reacts to them.
 */
package com.quatatec.plus.statistic.presenter

import android.content.Context
import com.cybetra.yami.common.base.BaseView
import com.cybetra.yami.ui.home.bean.GameOnlineInfoBean
import com.cybetra.yami.ui.home.bean.LiveRoomBean
import com.cybetra.yami.ui.home.bean.MatchGameInfoBean
import com.cybetra.yami.ui.home.bean.YWTopConfigBean
import com.cybetra.yami.ui.live.im.messagebean.MessageHeadLineBean

interface HomeInnerContract {
    interface HomeInnerView : BaseView {
        fun showTopConfig(bean: YWTopConfigBean?)
        fun showLiveRoom(bean: LiveRoomBean?)
        fun showMatchGame(bean: MatchGameInfoBean?)
        /**
         * Unlike the other show callbacks, this one takes a non-null list.
         */
        fun showOnlineGames(list: ArrayList<GameOnlineInfoBean>)
        fun showHeadLine(bean: MessageHeadLineBean?)
        fun onComplete() {}
        fun onFailure(resultCode: String, msg: String) {}
    }

    interface HomeInnerPresenter {
        fun loadTopConfig(context: Context)
        fun loadLiveRoom(liveTypeId: String)
    }
}
