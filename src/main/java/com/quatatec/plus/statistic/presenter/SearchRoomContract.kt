/*
 * Declares how a room search joins a canvas room. The presenter takes a room id, channel and game
 * type, and the view gets a CanvasRoomVo that may be null.
 */
package com.quatatec.plus.statistic.presenter

import com.quatatec.lib_component_common.vo.CanvasRoomVo
import com.cybetra.yami.common.base.BaseView

class SearchRoomContract {
    interface SearchRoomView : BaseView {
        fun showCanvasRoom(vo: CanvasRoomVo?)
    }

    interface SearchRoomPresenter {
        fun loadCanvasRoom(roomId: String, roomChannel: String, gameType: String)
    }
}
