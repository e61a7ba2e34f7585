package com.quatatec.plus.statistic.contracts;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.live.model.LiveUserCardBean;

/**
 * Contract for the user card shown in a live room.
 */
public interface LiveUserCardContract {
    /**
     * 视图
     */
    interface View2 extends BaseView {
        /**
         * 显示直播间用户卡片
         *
         * @param liveUserCardBean
         */
        void showLiveUserCard(LiveUserCardBean liveUserCardBean);

        /**
         * 关注或取消 关注回调
         */
        void onFollowResult(String res);
    }

    /**
     * 操作回调
     */
    interface Callback {

        /**
         * All three ids are Strings, so swapping the anchor, target or live id still compiles.
         * Keep this argument order.
         */
        void loadLiveUserCard(String anchorUUid, String targetUUid, String liveUid);

        /**
         * 关注或取消 关注回调
         *
         * @param follow    1 关注 2 取关
         * @param type      类型 直播间还是通知 1 直播间 2 通知
         * @param targetUid 被关注的人
         * @param userId    自己
         * @param token     伪code等验证
         * @param operId    操作者伪code
         */
        void follow(String follow, String type, String targetUid, String userId, String token, int operId);
    }


}
