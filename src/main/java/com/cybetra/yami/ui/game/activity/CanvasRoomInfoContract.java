package com.cybetra.yami.ui.game.activity;

import com.cybetra.yami.common.base.BaseView;

/**
 * The room info page of a canvas game room.
 */
public interface CanvasRoomInfoContract {

    interface View extends BaseView {
        void getRoomInfoSuccess(CanvasRoomDetailInfo info);
    }
}
