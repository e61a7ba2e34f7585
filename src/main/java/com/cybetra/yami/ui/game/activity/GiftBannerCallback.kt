/*
 * Handles a sent gift for CanvasActivity. It refreshes the room through ChatRoomManager while the
 * activity has a presenter and passes the gift to GiftMessageUtils. It then builds banners from
 * the gift's bannerMsgVO through GiftViewHelper and shows them with activity.showGiftBanner. The
 * same bannerMsgVO has its target and receiver fields overwritten on each loop pass.
 */
package com.cybetra.yami.ui.game.activity

import android.text.TextUtils
import com.quatatec.lib_component_common.im.ChatRoomMessageGiftBean
import com.quatatec.plus.statistic.room.ChatRoomManager
import com.cybetra.yami.ui.live.im.utils.GiftMessageUtils
import com.cybetra.yami.ui.live.utils.GiftViewHelper
import com.cybetra.yami.ui.live.view.fragment.ChatRoomGiftPluginFragment

class GiftBannerCallback(activity: CanvasActivity) : ChatRoomGiftPluginFragment.OnGiftSentListener {
    private var activity = activity
    override fun onGiftSent(giftProperty: ChatRoomMessageGiftBean?) {

        // A null gift throws here.
        val allIm: ChatRoomMessageGiftBean = giftProperty!!
        if (this.activity.mPresenter != null) {
            ChatRoomManager.getInstance().refresh(activity.roomId)
        }
        GiftMessageUtils.handleGiftMessage(allIm)
        // With an empty receiverList no banner is shown, but the refresh and the GiftMessageUtils
        // call have already run.
        for (r in 0 until allIm.receiverList.size) {

            allIm.bannerMsgVO?.run {
                // 无类型的横幅不展示
                if (type == 0) return@run

                var  bannerBean = this
                // With one receiver, or when allMacFlag is not 1, each receiver gets its own
                // banner. Otherwise one banner labelled "全麦" is shown on the first pass, and later
                // passes do nothing. For example, three receivers give one banner with allMacFlag
                // 1 and three banners with allMacFlag 0.
                if (allIm.receiverList.size == 1 || allIm.allMacFlag != 1) {
                    setTargetId(activity.roomId)
                    receiveUserHead = allIm.receiverList[r].receiveHeadUrl
                    receiveUserNickName = allIm.receiverList[r].receiveNickName

                    // When the activity has no room id, no banner is shown, though the fields
                    // above are already set.
                    if (!TextUtils.isEmpty(activity.roomId)) {
                        timeStamp = System.currentTimeMillis()
                        bannerBean = GiftViewHelper.createBannerBean(this, allIm.receiverList.size == 1)

                        activity.showGiftBanner(bannerBean)
                    }

                } else {
                    if(r == 0){
                        setTargetId(activity.roomId)
                        receiveUserNickName = "全麦"
                        if (!TextUtils.isEmpty(activity.roomId)) {
                            timeStamp = System.currentTimeMillis()
                           bannerBean = GiftViewHelper.createBannerBean(this, true)

                            activity.showGiftBanner(bannerBean)

                        }
                    }


                }

            }
        }
    }

}
