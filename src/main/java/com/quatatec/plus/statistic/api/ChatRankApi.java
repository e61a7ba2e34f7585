/*
 * Declares six Retrofit calls for star nameplate ads, ranks and config, chat-room hour ranks and
 * the egg rank. Every one is an @Encrypted POST under the qyselCustomerDevice/ prefix, whose
 * content is the caller-built RequestBody.
 */
package com.quatatec.plus.statistic.api;

import com.quatatec.plus.statistic.annotation.Encrypted;
import com.cybetra.yami.common.base.BaseResponse;
import com.cybetra.yami.ui.chatroom.model.ChatRoomHourRankBean;
import com.cybetra.yami.ui.live.model.ChatHourRankVO;
import com.cybetra.yami.ui.live.model.EggUserBean;
import com.cybetra.yami.ui.live.model.XingGuanBannerBean;
import com.cybetra.yami.ui.live.model.XtgDetailBean;
import com.cybetra.yami.ui.live.model.XtgGiftConfigBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Observable;

public interface ChatRankApi {

    @Encrypted
    @POST("qyselCustomerDevice/starnameplateAd")
    Observable<BaseResponse<XingGuanBannerBean>> getStarNameplateAd(@Body RequestBody body);

    @Encrypted
    @POST("qyselCustomerDevice/starnameplaterankApp")
    Observable<BaseResponse<XtgDetailBean>> getStarNameplateRank(@Body RequestBody body);

    @Encrypted
    @POST("qyselCustomerDevice/chat-hour-rank")
    Observable<BaseResponse<ChatRoomHourRankBean>> getChatHourRank(@Body RequestBody body);

    /**
     * Same chat-hour-rank path as getChatHourRank; only the parse target differs, ChatHourRankVO
     * instead of ChatRoomHourRankBean.
     */
    @Encrypted
    @POST("qyselCustomerDevice/chat-hour-rank")
    Observable<BaseResponse<ChatHourRankVO>> getChatHourRankVo(@Body RequestBody body);

    /**
     * Unlike the roomBreakEgg calls in ActivityApi, this path has the qyselCustomerDevice/ prefix.
     */
    @Encrypted
    @POST("qyselCustomerDevice/roomBreakEgg/rank")
    Observable<BaseResponse<List<EggUserBean>>> getEggRank(@Body RequestBody body);

    @Encrypted
    @POST("qyselCustomerDevice/getStarnameplateConfig")
    Observable<BaseResponse<XtgGiftConfigBean>> getStarNameplateConfig(@Body RequestBody body);
}
