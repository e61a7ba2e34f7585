/*
 * Declares the client's server endpoints for live rooms, party chat rooms, PK battles, gifts and
 * red envelopes, rankings, community posts and mini-game rooms as a Retrofit service interface.
 * Retrofit generates the implementation from the annotations. Each method maps one path to a
 * payload type wrapped in BaseResponse and returned through an RxJava Observable. Most methods
 * take a RequestBody the caller has already serialized; a few take @Query, @Path or form @Field
 * values instead. The interface holds no state and imposes no call order, and several paths are
 * declared by more than one method, each reading the reply into a different type.
 */
package com.quatatec.plus.statistic.api;

import com.cybetra.yami.ui.home.bean.DrawGameOnlineInfoBean;
import com.cybetra.yami.ui.home.bean.SearchUserListBean;
import com.quatatec.lib_component_bombcat.vo.BombCatRoomVo;
import com.quatatec.lib_component_bombcat.vo.BombCatSeatUserVO;
import com.quatatec.lib_component_bombcat.vo.ExchangeCardPriceVO;
import com.quatatec.lib_component_bombcat.vo.ExchangeCardResultVO;
import com.quatatec.lib_component_canvas.messages.vo.CanvasWordVo;
import com.quatatec.lib_component_canvas.messages.vo.HistoryRoomInfo;
import com.quatatec.lib_component_common.im.MessageGiftBalloonBean;
import com.quatatec.lib_component_common.vo.BilliardsRoomVo;
import com.quatatec.lib_component_common.vo.CanvasRoomVo;
import com.quatatec.lib_component_common.vo.CanvasSeatInfoVo;
import com.quatatec.lib_component_common.vo.GuessRoomVo;
import com.quatatec.lib_component_common.vo.VoteListBean;
import com.quatatec.lib_component_common.vo.WolfRoleConfigBean;
import com.quatatec.lib_component_common.vo.WolfRoomVo;
import com.quatatec.lib_component_wolf.widget.WolfBuyRoleRetBean;
import com.quatatec.plus.statistic.annotation.Encrypted;
import com.cybetra.yami.common.base.BaseBean;
import com.cybetra.yami.common.base.BaseResponse;
import com.cybetra.yami.ui.chatroom.model.BackgroundBean;
import com.cybetra.yami.ui.chatroom.model.CRBean;
import com.cybetra.yami.ui.chatroom.model.CRMicLoveResultBean;
import com.cybetra.yami.ui.chatroom.model.CRMicTotalListBean;
import com.cybetra.yami.ui.chatroom.model.CRMicWaitBean;
import com.cybetra.yami.ui.chatroom.model.CRRankInfoBean;
import com.cybetra.yami.ui.chatroom.model.CRSelectResultBean;
import com.cybetra.yami.ui.chatroom.model.CRStepResultBean;
import com.cybetra.yami.ui.chatroom.model.ChatRoomChooseResultBean;
import com.cybetra.yami.ui.chatroom.model.ChatRoomMicEarningBean;
import com.cybetra.yami.ui.chatroom.model.ChatRoomSettingBean;
import com.cybetra.yami.ui.chatroom.model.CheckStatusBean;
import com.cybetra.yami.ui.chatroom.model.HeadLinePreSendBean;
import com.cybetra.yami.ui.chatroom.model.HeadLineSendBean;
import com.cybetra.yami.ui.chatroom.model.MicHeartBean;
import com.cybetra.yami.ui.chatroom.model.MicUpdateAfterBean;
import com.cybetra.yami.ui.chatroom.model.NobleWearInfo;
import com.cybetra.yami.ui.chatroom.model.PartyPkInfoBean;
import com.cybetra.yami.ui.chatroom.model.StartCardGameBean;
import com.cybetra.yami.ui.chatroom.model.TreasureActioneDefiniteOuterModel;
import com.cybetra.yami.ui.chatroom.model.TreasureDetailModel;
import com.cybetra.yami.ui.chatroom.model.TreasureListModel;
import com.cybetra.yami.ui.chatroom.model.TreasureModel;
import com.cybetra.yami.ui.chatroom.model.WeddingGiftBean;
import com.cybetra.yami.ui.chatroom.model.WeddingPhaseBean;
import com.cybetra.yami.ui.community.bean.DynamicComment;
import com.cybetra.yami.ui.community.bean.DynamicCommentResut;
import com.cybetra.yami.ui.community.bean.DynamicDetailResut;
import com.cybetra.yami.ui.community.bean.SubCommentBean;
import com.cybetra.yami.ui.community.bean.UserDamicCommentBean;
import com.cybetra.yami.ui.community.bean.UserDamicCommentLevelBean;
import com.cybetra.yami.ui.community.model.DynamicHomeOutModel;
import com.cybetra.yami.ui.community.model.DynamicRedModel;
import com.cybetra.yami.ui.game.activity.CanvasRoomDetailInfo;
import com.cybetra.yami.ui.game.activity.CreateRoomInfo;
import com.cybetra.yami.ui.game.bean.GameShareBean;
import com.cybetra.yami.ui.home.bean.GameOnlineInfoBean;
import com.cybetra.yami.ui.home.bean.GameRoomBean;
import com.cybetra.yami.ui.home.bean.GameRoomUserBean;
import com.cybetra.yami.ui.home.bean.GameRoomUserManagerBean;
import com.cybetra.yami.ui.home.bean.GameStateBean;
import com.cybetra.yami.ui.home.bean.HomeListBean;
import com.cybetra.yami.ui.home.bean.HotCharFreeCountBean;
import com.cybetra.yami.ui.home.bean.HotRoomBanStateBean;
import com.cybetra.yami.ui.home.bean.LiveCategoryBean;
import com.cybetra.yami.ui.home.bean.LiveRoomBean;
import com.cybetra.yami.ui.home.bean.MatchGameInfoBean;
import com.cybetra.yami.ui.home.bean.MatchingRecommendBean;
import com.cybetra.yami.ui.home.bean.OnlinePlayerBean;
import com.cybetra.yami.ui.home.bean.PersonalGiftBean;
import com.cybetra.yami.ui.home.bean.QueryCreatePrivilegeBean;
import com.cybetra.yami.ui.home.bean.ReceiveOutTreasureBean;
import com.cybetra.yami.ui.home.bean.RecommendPopBean;
import com.cybetra.yami.ui.home.bean.TodayRecommendBean;
import com.cybetra.yami.ui.home.bean.TopConfigBean;
import com.cybetra.yami.ui.home.bean.TreasureConfigBean;
import com.cybetra.yami.ui.home.bean.TreasureDetailBean;
import com.cybetra.yami.ui.home.bean.UserFollowBean;
import com.cybetra.yami.ui.home.bean.VolumeRankCompactBean;
import com.cybetra.yami.ui.home.bean.YWTopConfigBean;
import com.cybetra.yami.ui.home.hotchat.GiftRankItemBean;
import com.cybetra.yami.ui.home.hotchat.GiftRankListReusltBean;
import com.cybetra.yami.ui.home.hotchat.GiftRankRule;
import com.cybetra.yami.ui.home.hotchat.RicheHeadLineBean;
import com.cybetra.yami.ui.live.fragment.dialog.PartyPKCollectRoomInfo;
import com.cybetra.yami.ui.live.fragment.dialog.PartyPKInviteRet;
import com.cybetra.yami.ui.live.im.bean.CustomerToQueryBalloonInfo;
import com.cybetra.yami.ui.live.im.bean.EmojiCateBean;
import com.cybetra.yami.ui.live.im.bean.FullBall5MinGetPopularityRatioBean;
import com.cybetra.yami.ui.live.im.bean.RangeGetGiftDetailBean;
import com.cybetra.yami.ui.live.im.bean.ReceiveFreeGiftBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageHeadLineBean;
import com.cybetra.yami.ui.live.im.messagebean.MessagePartyPkProfitBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageVoiceNumberBean;
import com.cybetra.yami.ui.live.model.AudioInfoBean;
import com.cybetra.yami.ui.live.model.ChatRoomGiftSendBean;
import com.cybetra.yami.ui.live.model.ChatRoomNamingBean;
import com.cybetra.yami.ui.live.model.ChatRoomPkConfigBean;
import com.cybetra.yami.ui.live.model.CurrentLiveInfoBean;
import com.cybetra.yami.ui.live.model.CurrentMedalInfo;
import com.cybetra.yami.ui.live.model.CustomerHourRank;
import com.cybetra.yami.ui.live.model.DailyTaskResultBean;
import com.cybetra.yami.ui.live.model.GiftAndDecreaseTipDialogBean;
import com.cybetra.yami.ui.live.model.GiftListBean;
import com.cybetra.yami.ui.live.model.GiftLocalList;
import com.cybetra.yami.ui.live.model.GiftSendBean;
import com.cybetra.yami.ui.live.model.GuidanceMedalGiftBean;
import com.cybetra.yami.ui.live.model.HasFansBean;
import com.cybetra.yami.ui.live.model.LaunchPkBean;
import com.cybetra.yami.ui.live.model.LiveAdvertisingBean;
import com.cybetra.yami.ui.live.model.LiveCoverBean;
import com.cybetra.yami.ui.live.model.LiveEarningsBean;
import com.cybetra.yami.ui.live.model.LiveGameLaunchBean;
import com.cybetra.yami.ui.live.model.LiveHotWordsBean;
import com.cybetra.yami.ui.live.model.LiveRankPhotosBean;
import com.cybetra.yami.ui.live.model.LiveSendRedPBean;
import com.cybetra.yami.ui.live.model.LiveStateBean;
import com.cybetra.yami.ui.live.model.LiveToStartBean;
import com.cybetra.yami.ui.live.model.LiveUserBean;
import com.cybetra.yami.ui.live.model.LiveUserCardBean;
import com.cybetra.yami.ui.live.model.LoveInfoBean;
import com.cybetra.yami.ui.live.model.MedalListBean;
import com.cybetra.yami.ui.live.model.PkEndBean;
import com.cybetra.yami.ui.live.model.PkOperateBean;
import com.cybetra.yami.ui.live.model.PkReceiveBean;
import com.cybetra.yami.ui.live.model.PkStateBean;
import com.cybetra.yami.ui.live.model.PkUserBean;
import com.cybetra.yami.ui.live.model.PropDetailBean;
import com.cybetra.yami.ui.live.model.ReceiveRedpInfoBean;
import com.cybetra.yami.ui.live.model.ReceiveRedpInfoForIMBean;
import com.cybetra.yami.ui.live.model.RefreshBanBean;
import com.cybetra.yami.ui.live.model.RoomBgItemBean;
import com.cybetra.yami.ui.live.model.RoomBoxGiftBean;
import com.cybetra.yami.ui.live.model.StartToLiveShowBean;
import com.cybetra.yami.ui.live.model.StopLiveInfo;
import com.cybetra.yami.ui.live.model.UserCardInfoBean;
import com.cybetra.yami.ui.live.model.WaitReceiveRedpInfoBean;
import com.cybetra.yami.ui.live.model.WaterFlowerRankBean;
import com.cybetra.yami.ui.msg.dto.UserMsgDynamicDTO;
import com.cybetra.yami.ui.user.bean.AttentionAndFansBean;
import com.cybetra.yami.ui.user.bean.CatBalanceBean;
import com.cybetra.yami.ui.user.bean.ExchangeGiftBean;
import com.cybetra.yami.ui.user.bean.LiveRankBean;
import com.cybetra.yami.ui.user.bean.MyChatCollectBaseBean;
import com.cybetra.yami.ui.user.bean.PartyDetailBean;
import com.cybetra.yami.ui.user.bean.ProductListBean;
import com.cybetra.yami.ui.user.dto.UserRankingDTO;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Observable;

public interface LiveApiService {

    @Encrypted
    @POST("analysis/chatRoom/homeCourseRank")
    Observable<BaseResponse<CRRankInfoBean>> getChatRoomHomeCourseRank(@Body RequestBody param);

    /**
     * 获取首页推荐列表
     *
     * @return
     */
    @Encrypted
    @POST("analysis/chatHome/v2/homePageList")
    Observable<BaseResponse<HomeListBean>> getHomePageList(@Body RequestBody param);

    /**
     * 获取推荐列表（直播、聊聊、游戏）
     */
    @Encrypted
    @POST("analysis/chatHome/getChatTypeInfo")
    Observable<BaseResponse<List<LiveCategoryBean>>> getChatTypeInfo(@Body RequestBody param);

    /**
     * 查询直播通知
     *
     * @param param
     * @return
     */
    @Encrypted
    @POST("live/room/notifyCheck")
    Observable<BaseResponse<Integer>> checkRoomNotify(@Body RequestBody param);

    /**
     * The leading slash makes Retrofit resolve this path against the host root instead of the base
     * URL's path. With a base path of /api/, "live/room/join" becomes /api/live/room/join, but
     * this path stays /gateway/analysis/recommend/match/after. getPreMatchRecommend is resolved
     * the same way.
     */
    @Encrypted
    @POST("/gateway/analysis/recommend/match/after")
    Observable<BaseResponse<List<MatchingRecommendBean>>> getPostMatchRecommend(@Body RequestBody param);

    @Encrypted
    @POST("analysis/gift/rich-headline")
    Observable<BaseResponse<RicheHeadLineBean>> getRicheHeadline();

    /**
     * 一言定音页-删除麦位
     *
     * @param param
     * @return
     */
    @Encrypted
    @POST("live/chat/mic/queue/remove")
    Observable<BaseResponse<CurrentMedalInfo>> removeMicQueue(@Body RequestBody param);

    /**
     * 一言定音页-清空麦位
     */
    @Encrypted
    @POST("live/chat/mic/queue/clear")
    Observable<BaseResponse<CurrentMedalInfo>> clearMicQueue(@Body RequestBody param);

    /**
     * Reads the currently worn medal as a CurrentMedalInfo. removeMicQueue and clearMicQueue also
     * declare this type, so their replies go through the same converter target even though they
     * use different paths.
     */
    @Encrypted
    @POST("vcmedal/medal/currentWearMedalInfo")
    Observable<BaseResponse<CurrentMedalInfo>> getCurrentWearMedalInfo(@Body RequestBody param);


    /**
     * 获取热门直播间
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("analysis/chatHome/v2/getChatPageInfo")
    Observable<BaseResponse<List<LiveRoomBean>>> getChatPageInfo(@Body RequestBody param);

    /**
     * 获取今日推荐直播间
     *
     * @param
     * @return
     */
    @POST("analysis/chatHome/recommend")
    Observable<BaseResponse<TodayRecommendBean>> getTodayRecommend();

    /**
     * 查询聊聊24小时倒计时
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/chat/countdown")
    Observable<BaseResponse<Long>> getChatCountdown(@Body RequestBody body);

    /**
     * 匹配直播间推荐语查询-前
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("/gateway/analysis/recommend/match/pre")
    Observable<BaseResponse<List<String>>> getPreMatchRecommend(@Body RequestBody body);

    /**
     * 聊聊房间详情
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/chat/roomDetail")
    Observable<BaseResponse<PartyDetailBean>> getChatRoomDetail(@Body RequestBody body);

    /**
     * 加入直播间
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/room/join")
    Observable<BaseResponse<CurrentLiveInfoBean>> joinLiveRoom(@Body RequestBody body);

    /**
     * 进房间音频列表
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/audio/list")
    Observable<BaseResponse<List<AudioInfoBean>>> getAudioList(@Body RequestBody body);

    /**
     * 音频排序
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/audio/sort")
    Observable<BaseResponse<String>> sortAudio(@Body RequestBody body);

    /**
     * 获取房间麦序列表
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/chat/mic/list/optimize")
    Observable<BaseResponse<CRMicTotalListBean>> queryMicList(@Body RequestBody body);

    /**
     * 账号被封状态查询
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/auth/refreshBan")
    Observable<BaseResponse<RefreshBanBean>> refreshBan(@Body RequestBody body);

    /**
     * 禁麦/解禁
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/chat/mic/host/operate")
    Observable<BaseResponse<MicUpdateAfterBean>> operateMicHost(@Body RequestBody body);

    /**
     * 排麦用户操作接口（上麦，下麦，锁麦，解锁）
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/chat/mic/user/operate")
    Observable<BaseResponse<MicUpdateAfterBean>> operateMicUser(@Body RequestBody body);

    /**
     * Returns the mic wait list as a CRMicWaitBean. The occupied mic positions come separately
     * from queryMicList as a CRMicTotalListBean, so a screen that shows both needs two calls.
     */
    @Encrypted
    @POST("live/chat/wait/list")
    Observable<BaseResponse<CRMicWaitBean>> queryMicWaitList(@Body RequestBody body);

    /**
     * 选择小助乄发言
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/chat/pal/choose")
    Observable<BaseResponse<ChatRoomChooseResultBean>> chooseChatPal(@Body RequestBody body);

    /**
     * 上下一位小助乄发言
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/chat/pal/next")
    Observable<BaseResponse<CRStepResultBean>> getNextChatPal(@Body RequestBody body);

    /**
     * 悄悄选择小助乄
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/chat/pal/query")
    Observable<BaseResponse<CRSelectResultBean>> queryChatPal(@Body RequestBody body);

    /**
     * 上麦心动指数查询
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/chat/pal/choose/query")
    Observable<BaseResponse<Integer>> queryChatPalChoose(@Body RequestBody body);

    /**
     * 选择心动回复
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/chat/pal/choose")
    Observable<BaseResponse<MicHeartBean>> chooseMicHeart(@Body RequestBody body);

    /**
     * 排麦用户操作接口（上麦，下麦，锁麦，解锁
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/chat/pal/mic/user/operate")
    Observable<BaseResponse<MicUpdateAfterBean>> operatePalMicUser(@Body RequestBody body);

    /**
     * 乄乄乄乄的禁麦-解禁
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/chat/pal/mic/host/operate")
    Observable<BaseResponse<MicUpdateAfterBean>> operatePalMicHost(@Body RequestBody body);

    /**
     * 聊聊上麦赠送礼物
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("gift/optgift/sendChatGift")
    Observable<BaseResponse<String>> sendChatGift(@Body RequestBody body);

    /**
     * 查询房间相关配置
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/chat/setting/get")
    Observable<BaseResponse<ChatRoomSettingBean>> getChatRoomSetting(@Body RequestBody body);

    /**
     * 保存房间相关配置
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/chat/setting/save")
    Observable<BaseResponse<String>> saveChatRoomSetting(@Body RequestBody body);

    /**
     * 聊聊我的收藏
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/chat/queryMyChatCollect")
    Observable<BaseResponse<MyChatCollectBaseBean>> queryMyChatCollect(@Body RequestBody body);

    /**
     * 聊聊收藏或取消收藏
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/chat/addOrCancelCollect")
    Observable<BaseResponse<Object>> addOrCancelCollect(@Body RequestBody body);

    /**
     * 聊聊点亮爱慕值
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/chat/love-value-switch")
    Observable<BaseResponse<LoveInfoBean>> switchLoveValue(@Body RequestBody body);

    /**
     * 自定义聊聊背景
     *
     * @param
     * @return
     */
    @POST("live/chat/scene/upload")
    Observable<BaseResponse<Long>> uploadChatScene(@Body RequestBody body);

    /**
     * 切换聊聊背景图
     *
     * @param
     * @return
     */
    @POST("live/chat/scene/set")
    Observable<BaseResponse> setChatScene(@Body RequestBody body);

    /**
     * 获取聊聊背景图列表
     *
     * @param
     * @return
     */
    @POST("live/chat/scene/list")
    Observable<BaseResponse<List<RoomBgItemBean>>> getChatSceneList(@Body RequestBody body);

    /**
     * 删除聊聊自定义背景图
     *
     * @param
     * @return
     */
    @POST("live/chat/scene/delete")
    Observable<BaseResponse> deleteChatScene(@Body RequestBody body);

    /**
     * 查询聊聊背景图
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/chat/scene/queryRoomBackground/v3")
    Observable<BaseResponse<BackgroundBean>> getRoomBackground(@Body RequestBody body);

    /**
     * 获取房间用户卡片
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/room/userCard")
    Observable<BaseResponse<LiveUserCardBean>> getUserCard(@Body RequestBody body);

    /**
     * 踢出聊聊用户
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/chat/kick")
    Observable<BaseResponse<String>> kickChatUser(@Body RequestBody body);

    /**
     * 聊聊黑名单列表
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/chat/black/list")
    Observable<BaseResponse<List<UserCardInfoBean>>> queryChatBlackList(@Body RequestBody body);

    /**
     * 聊聊黑名单 拉黑/取消拉黑
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/chat/black")
    Observable<BaseResponse<String>> chatBan(@Body RequestBody body);

    /**
     * 聊聊被踢处罚列表
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/chat/kick/list")
    Observable<BaseResponse<List<UserCardInfoBean>>> queryChatKickBanList(@Body RequestBody body);

    /**
     * 聊聊房间礼物榜
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("analysis/chatRoom/chatRoomRank")
    Observable<BaseResponse<UserRankingDTO>> getChatRoomRank(@Body RequestBody body);

    /**
     * 调取直播中随机大图推荐的图片
     */
    @Encrypted
    @POST("live/prepare/coverDetail")
    Observable<BaseResponse<LiveCoverBean>> getLiveCoverDetail(@Body RequestBody body);

    /**
     * 直播开始页面倒计时查询
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/prepare/get")
    Observable<BaseResponse<StartToLiveShowBean>> getLivePrepare(@Body RequestBody body);

    /**
     * 更新用户最后一次编辑的直播主题
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/prepare/updateTopic")
    Observable<BaseResponse<LiveToStartBean>> updateLiveTopic(@Body RequestBody body);

    /**
     * 开始直播
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/room/start")
    Observable<BaseResponse<LiveToStartBean>> startLive(@Body RequestBody body);

    /**
     * 停止/取消路播
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/room/stop")
    Observable<BaseResponse<StopLiveInfo>> stopLive(@Body RequestBody body);

    /**
     * 退出直播间
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/room/leave")
    Observable<BaseResponse<String>> leaveLiveRoom(@Body RequestBody body);

    /**
     * 退出聊聊房间
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/chat/leave")
    Observable<BaseResponse<String>> leaveChatRoom(@Body RequestBody body);

    /**
     * 加入聊聊房间
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/chat/join")
    Observable<BaseResponse<CRBean>> joinChatRoom(@Body RequestBody body);

    /**
     * 直播间跳转刷新直播间
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/room/goBack")
    Observable<BaseResponse<LiveToStartBean>> goBackLiveRoom(@Body RequestBody body);


    /**
     * 用送礼列表映射住对应IM消息的model
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("gift/optgift/giftList")
    Observable<BaseResponse<GiftLocalList>> getGiftList(@Body RequestBody body);

    /**
     * 跨房PK配置详情
     *
     * @param
     * @return
     */
    @GET("live/chat/pk/cross/config/detail")
    Observable<BaseResponse<ChatRoomPkConfigBean>> getChatPkConfigDetail(@Query("roomId") String id);

    /**
     * Turns off cross-room PK for a party room. The result is only a String, so any change to the
     * config must be re-read through getChatPkConfigDetail.
     */
    @Encrypted
    @POST("live/chat/pk/cross/config/disallow")
    Observable<BaseResponse<String>> disallowPartyPkConfig(@Body RequestBody body);

    /**
     * Posts to the cross-room PK config portal path and returns a String, not a config bean. The
     * detail view is read only by getChatPkConfigDetail, which uses GET with a roomId query.
     */
    @Encrypted
    @POST("live/chat/pk/cross/config/portal")
    Observable<BaseResponse<String>> getPartyPkConfigPortal(@Body RequestBody body);

    /**
     * Searches rooms that can be invited to a cross-room PK. It returns the same
     * PartyPKCollectRoomInfo element type as getPartyPkCollectRooms, so search hits and collected
     * rooms share one shape.
     */
    @Encrypted
    @POST("live/chat/pk/cross/invite/search-rooms")
    Observable<BaseResponse<List<PartyPKCollectRoomInfo>>> searchPartyPkRooms(@Body RequestBody body);

    /**
     * Lists collected rooms offered as cross-room PK invite targets, read as
     * PartyPKCollectRoomInfo items.
     */
    @Encrypted
    @POST("live/chat/pk/cross/invite/collect-rooms")
    Observable<BaseResponse<List<PartyPKCollectRoomInfo>>> getPartyPkCollectRooms(@Body RequestBody body);

    /**
     * 聊聊PK邀请房间
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/chat/pk/cross/invite/apply")
    Observable<BaseResponse<PartyPKInviteRet>> applyPartyPkInvite(@Body RequestBody body);

    /**
     * Reads cross-room PK progress as a PartyPkInfoBean. This is a different type and path from
     * queryPartyPkState, which uses live/chat/pk/state.
     */
    @Encrypted
    @POST("live/chat/pk/cross/progress")
    Observable<BaseResponse<PartyPkInfoBean>> getPartyPkProgress(@Body RequestBody body);

    @POST("live/chat/pk/state")
    Observable<BaseResponse<MessagePartyPkProfitBean>> queryPartyPkState(@Body RequestBody body);

    /**
     * Like queryPartyPkState, this is unmarked and returns MessagePartyPkProfitBean, this time for
     * the next PK via live/chat/pk/next.
     */
    @POST("live/chat/pk/next")
    Observable<BaseResponse<MessagePartyPkProfitBean>> getNextPartyPk(@Body RequestBody body);

    /**
     * Accepts or rejects a cross-room PK invite. The raw BaseResponse declares no payload type, so
     * only the response envelope is meant to be read.
     */
    @Encrypted
    @POST("live/chat/pk/cross/invite/apply/ops")
    Observable<BaseResponse> operatePartyPkInviteApply(@Body RequestBody body);

    /**
     * Stops the mic during a cross-room PK. It returns a raw BaseResponse with no payload type.
     */
    @Encrypted
    @POST("live/chat/pk/cross/mic/stop")
    Observable<BaseResponse> stopPartyPkMic(@Body RequestBody body);

    /**
     * 查询直播状态
     *
     * @param param
     * @return
     */
    @Encrypted
    @POST("live/room/liveState")
    Observable<BaseResponse<LiveStateBean>> getLiveState(@Body RequestBody param);

    /**
     * 删除公告
     */
    @Encrypted
    @POST("live/prepare/deleteNotice")
    Observable<BaseResponse> deleteLiveNotice(@Body RequestBody param);

    /**
     * 保存公告
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/prepare/saveNotice")
    Observable<BaseResponse> saveLiveNotice(@Body RequestBody param);

    /**
     * 上传直播间封面
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/prepare/uploadCover")
    Observable<BaseResponse> uploadLiveCover(@Body RequestBody param);

    /**
     * 上传聊聊封面
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/chat/setting/uploadCover")
    Observable<BaseResponse> uploadChatRoomCover(@Body RequestBody param);

    /**
     * 麦位房间公共头条设置
     *
     * @param param
     * @return
     */
    @POST("live/chat/setting/naming/set")
    Observable<BaseResponse<ChatRoomNamingBean>> setChatRoomNaming(@Body RequestBody param);

    /**
     * 麦位房间公共头条内容查询
     *
     * @param param
     * @return
     */
    @POST("live/chat/setting/naming/get")
    Observable<BaseResponse<ChatRoomNamingBean>> getChatRoomNaming(@Body RequestBody param);

    /**
     * 设置房间管理员
     *
     * @param params
     * @return
     */
    @Encrypted
    @POST("live/room/manager")
    Observable<BaseResponse<String>> setRoomManager(@Body RequestBody params);

    /**
     * 获取房间管理员列表
     *
     * @param params
     * @return
     */
    @Encrypted
    @POST("live/room/managerList")
    Observable<BaseResponse<List<UserCardInfoBean>>> getManagerList(@Body RequestBody params);

    /**
     * 获取房间黑名单
     *
     * @param params
     * @return
     */
    @Encrypted
    @POST("live/room/banList")
    Observable<BaseResponse<List<UserCardInfoBean>>> getBanList(@Body RequestBody params);

    /**
     * 房间禁播请求接口
     *
     * @param params
     * @return
     */
    @Encrypted
    @POST("live/room/banLive")
    Observable<BaseResponse<String>> banLive(@Body RequestBody params);

    /**
     * Bans chat in a live room. The outcome comes back as a String.
     */
    @Encrypted
    @POST("live/room/banChat")
    Observable<BaseResponse<String>> banChat(@Body RequestBody param);

    /**
     * Applies a global chat ban through a separate path from the per-room banChat. It also returns
     * a String.
     */
    @Encrypted
    @POST("live/room/banGlobeChat")
    Observable<BaseResponse<String>> banGlobeChat(@Body RequestBody param);

    /**
     * The ban check is answered as a String rather than a Boolean, so callers must interpret the
     * text themselves.
     */
    @Encrypted
    @POST("live/auth/isGlobeBan")
    Observable<BaseResponse<String>> isGlobeBan(@Body RequestBody param);

    /**
     * 根据主体ID获取房间号
     *
     * @param param
     * @return
     */
    @Encrypted
    @POST("live/room/getRoomIdByCId")
    Observable<BaseResponse<String>> getRoomIdByCId(@Body RequestBody param);

    /**
     * This GET has no parameters and no body. The anonymous token comes back as the String
     * payload.
     */
    @GET("live/hcs/anonymousToken")
    Observable<BaseResponse<String>> getAnonymousToken();

    /**
     * 开启/关闭房间游戏开关
     *
     * @param param
     * @return
     */
    @Encrypted
    @POST("live/room/game/switch/modify")
    Observable<BaseResponse> modifyRoomGameSwitch(@Body RequestBody param);

    /**
     * Retrofit path-encodes roomId into the URL, so "a b" is sent as a%20b. A null roomId makes
     * Retrofit throw IllegalArgumentException instead of sending the request. The Integer switch
     * state is written back through modifyRoomGameSwitch, which takes a POST body instead.
     */
    @GET("live/room/game/switch/{roomId}")
    Observable<BaseResponse<Integer>> getRoomGameSwitch(@Path("roomId") String param);

    /**
     * Posts a fan notification for a live room and returns a String.
     */
    @Encrypted
    @POST("live/room/notifyFans")
    Observable<BaseResponse<String>> notifyFans(@Body RequestBody param);

    /**
     * 控制房间麦位开关
     *
     * @param params
     * @return
     */
    @Encrypted
    @POST("live/room/micSwitch")
    Observable<BaseResponse<String>> switchMic(@Body RequestBody params);

    /**
     * Shares commt/comment/firstComment with queryFirstComment, but reads the reply as a
     * DynamicCommentResut. The same JSON can therefore be received two ways, depending on which
     * method the caller picks.
     */
    @Encrypted
    @POST("commt/comment/firstComment")
    Observable<BaseResponse<DynamicCommentResut>> queryFirstComments(@Body RequestBody param);

    /**
     * Same path and marker as queryFirstComments, but the payload is read as a single
     * DynamicComment.
     */
    @Encrypted
    @POST("commt/comment/firstComment")
    Observable<BaseResponse<DynamicComment>> queryFirstComment(@Body RequestBody param);

    /**
     * Adds a top-level comment, returning the nested DynamicCommentResut.CommentsBean so the new
     * entry matches the items of queryFirstComments.
     */
    @Encrypted
    @POST("commt/comment/addFirstComment")
    Observable<BaseResponse<DynamicCommentResut.CommentsBean>> addFirstComment(@Body RequestBody param);

    /**
     * Same path, marker and result type as addFirstComment. Only the method name differs.
     */
    @Encrypted
    @POST("commt/comment/addFirstComment")
    Observable<BaseResponse<DynamicCommentResut.CommentsBean>> addFirstCommentRecord(@Body RequestBody param);

    /**
     * Deletes a top-level comment and returns a String.
     */
    @Encrypted
    @POST("commt/comment/deleteFirstComment")
    Observable<BaseResponse<String>> deleteFirstComment(@Body RequestBody param);

    /**
     * Fetches an article's detail as a DynamicDetailResut from commt/cmtArticle/cmtDetail.
     */
    @Encrypted
    @POST("commt/cmtArticle/cmtDetail")
    Observable<BaseResponse<DynamicDetailResut>> getDynamicDetail(@Body RequestBody param);

    @POST("commt/comment/subComment")
    Observable<BaseResponse<UserDamicCommentBean>> querySubComments(@Body RequestBody param);

    @Encrypted
    @POST("commt/comment/addSubComment")
    Observable<BaseResponse<SubCommentBean>> addSubComment(@Body RequestBody param);

    @POST("commt/comment/addSubComment")
    Observable<BaseResponse<UserDamicCommentLevelBean>> addSubCommentLevel(@Body RequestBody param);

    @POST("commt/comment/deleteSubComment")
    Observable<BaseResponse<String>> deleteSubComment(@Body RequestBody param);

    /**
     * Returns UserRankingDTO, the same type as getVolumeRank and getChatRoomRank, so all three
     * rankings share one model.
     */
    @Encrypted
    @POST("analysis/rankLing/devoteRank")
    Observable<BaseResponse<UserRankingDTO>> getDevoteRank(@Body RequestBody param);

    /**
     * 获取花费排行榜
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("analysis/rankLing/volumeRank")
    Observable<BaseResponse<UserRankingDTO>> getVolumeRank(@Body RequestBody param);

    /**
     * 查询我的魅力值
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("analysis/rankLing/summary")
    Observable<BaseResponse<LiveRankBean>> getRankSummary(@Body RequestBody param);

    /**
     * 查询热门/召集夺宝房间ID
     *
     * @param param
     * @return
     */
    @Encrypted
    @POST("analysis/chatHome/getRecommendChatRoomId")
    Observable<BaseResponse<LiveRoomBean>> getRecommendChatRoomId(@Body RequestBody param);

    /**
     * 直播间关注直播
     */
    @Encrypted
    @POST("live/follow")
    Observable<BaseResponse<UserFollowBean>> followLiveUser(@Body RequestBody param);

    /**
     * The game-room variant of gift sending. Together with sendChatGift and sendRoomGift, it
     * splits one action by room kind across three gift/optgift paths, each returning a String.
     */
    @Encrypted
    @POST("gift/optgift/sendGameGift")
    Observable<BaseResponse<String>> sendGameGift(@Body RequestBody param);

    /**
     * The live-room variant of the optgift send, returning a String.
     */
    @Encrypted
    @POST("gift/optgift/sendRoomGift")
    Observable<BaseResponse<String>> sendRoomGift(@Body RequestBody param);

    /**
     * Shares gift/gift/sendProps with sendGiftPropsResult. This method reads the reply as a
     * GiftSendBean.
     */
    @Encrypted
    @POST("gift/gift/sendProps")
    Observable<BaseResponse<GiftSendBean>> sendGiftProps(@Body RequestBody param);

    /**
     * The game-room props send, read as a ChatRoomGiftSendBean, like sendGiftPropsResult.
     */
    @Encrypted
    @POST("gift/gift/sendGameProps")
    Observable<BaseResponse<ChatRoomGiftSendBean>> sendGameProps(@Body RequestBody param);

    /**
     * Posts to the same gift/gift/sendProps path as sendGiftProps, but reads the reply as a
     * ChatRoomGiftSendBean.
     */
    @Encrypted
    @POST("gift/gift/sendProps")
    Observable<BaseResponse<ChatRoomGiftSendBean>> sendGiftPropsResult(@Body RequestBody param);

    /**
     * The plain envelope-gift send returns GiftSendBean. Its chat and game counterparts below
     * return ChatRoomGiftSendBean.
     */
    @Encrypted
    @POST("gift/envelope/sendGift")
    Observable<BaseResponse<GiftSendBean>> sendEnvelopeGift(@Body RequestBody param);

    /**
     * The chat-room envelope-gift send, read as a ChatRoomGiftSendBean.
     */
    @Encrypted
    @POST("gift/envelope/sendChatGift")
    Observable<BaseResponse<ChatRoomGiftSendBean>> sendChatEnvelopeGift(@Body RequestBody param);

    /**
     * The game-room envelope-gift send, read as a ChatRoomGiftSendBean.
     */
    @Encrypted
    @POST("gift/envelope/sendGameGift")
    Observable<BaseResponse<ChatRoomGiftSendBean>> sendGameEnvelopeGift(@Body RequestBody param);

    /**
     * 红包雨
     */
    @Encrypted
    @POST("gift/envelope/sendEnvelope")
    Observable<BaseResponse<LiveSendRedPBean>> sendEnvelope(@Body RequestBody params);

    /**
     * Claims a red envelope. The reply is read as ReceiveRedpInfoForIMBean, a different model from
     * the ReceiveRedpInfoBean returned by queryReceivedEnvelopes.
     */
    @Encrypted
    @POST("gift/envelope/receiveEnvelope")
    Observable<BaseResponse<ReceiveRedpInfoForIMBean>> receiveEnvelope(@Body RequestBody params);

    /**
     * Lists envelopes already received, as a ReceiveRedpInfoBean.
     */
    @Encrypted
    @POST("gift/envelope/receiveList")
    Observable<BaseResponse<ReceiveRedpInfoBean>> queryReceivedEnvelopes(@Body RequestBody params);

    /**
     * Lists envelopes still waiting to be claimed, as a WaitReceiveRedpInfoBean.
     */
    @Encrypted
    @POST("gift/envelope/envelopeList")
    Observable<BaseResponse<WaitReceiveRedpInfoBean>> getWaitingEnvelopes(@Body RequestBody params);

    /**
     * 宝箱
     */
    @Encrypted
    @POST("gift/box/sendChatBoxGift")
    Observable<BaseResponse<List<RoomBoxGiftBean>>> sendChatBoxGift(@Body RequestBody params);

    /**
     * Unlike the chat and game box sends, which return a List, the live-room box send returns a
     * single RoomBoxGiftBean.
     */
    @Encrypted
    @POST("gift/box/sendRoomBoxGift")
    Observable<BaseResponse<RoomBoxGiftBean>> sendRoomBoxGift(@Body RequestBody params);

    /**
     * The game-room box send returns a List of RoomBoxGiftBean, like sendChatBoxGift.
     */
    @Encrypted
    @POST("gift/box/sendGameBoxGift")
    Observable<BaseResponse<List<RoomBoxGiftBean>>> sendGameBoxGift(@Body RequestBody params);

    @POST("gift/optgift/queryGuidanceMedalGift")
    Observable<BaseResponse<GuidanceMedalGiftBean>> queryGuidanceMedalGift();

    /**
     * 首页在线玩家
     */
    @Encrypted
    @POST("analysis/player/home/players")
    Observable<BaseResponse<List<OnlinePlayerBean>>> getLivePlayer(@Body RequestBody body);


    /**
     * 获取徽章信息
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("vcmedal/medal/getMedalInfos")
    Observable<BaseResponse<MedalListBean>> getMedalInfos(@Body RequestBody param);

    /**
     * 查询开播信息
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("live/liveUser/query")
    Observable<BaseResponse<List<LiveUserBean>>> queryLiveUsers(@Body RequestBody param);

    /**
     * 设置徽章气泡信息
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("vcmedal/medal/setBubbleInfo")
    Observable<BaseResponse> setMedalBubbleInfo(@Body RequestBody param);


    /**
     * 设置徽章穿戴信息
     *
     * @param
     * @return
     */
    @Encrypted
    @POST("vcmedal/medal/wearMedal")
    Observable<BaseResponse> wearMedal(@Body RequestBody param);

    /**
     * pk设置
     */
    @Encrypted
    @POST("live/pk/operate")
    Observable<BaseResponse<PkOperateBean>> operatePk(@Body RequestBody params);

    /**
     * pk设置时间和贡献数
     */
    @Encrypted
    @POST("live/pk/times")
    Observable<BaseResponse<Integer>> getPkTimes(@Body RequestBody params);

    /**
     * pk
     */
    @Encrypted
    @POST("live/pk/launch")
    Observable<BaseResponse<LaunchPkBean>> launchPk(@Body RequestBody params);

    /**
     * Cancels a launched PK. It returns a raw BaseResponse with no payload type, unlike launchPk,
     * which returns a LaunchPkBean.
     */
    @Encrypted
    @POST("live/pk/cancel")
    Observable<BaseResponse> cancelPk(@Body RequestBody params);

    /**
     * 随机匹配
     */
    @Encrypted
    @POST("live/pk/random")
    Observable<BaseResponse<PkUserBean>> randomPk(@Body RequestBody params);

    /**
     * 搜索房间
     */
    @Encrypted
    @POST("live/pk/search")
    Observable<BaseResponse<PkUserBean>> searchPk(@Body RequestBody params);

    /**
     * 接受pk
     */
    @Encrypted
    @POST("live/pk/receive")
    Observable<BaseResponse<PkReceiveBean>> receivePk(@Body RequestBody params);

    /**
     * 查询pk状态
     */
    @Encrypted
    @POST("live/pk/state")
    Observable<BaseResponse<PkStateBean>> getPkState(@Body RequestBody params);

    /**
     * 收益列表
     */
    @Encrypted
    @POST("gift/gift/anchorIncoming")
    Observable<BaseResponse<List<LiveEarningsBean>>> getAnchorIncoming(@Body RequestBody params);

    /**
     * 购买属性
     */
    @Encrypted
    @POST("gift/shop/currency")
    Observable<BaseResponse<CatBalanceBean>> getShopCurrency(@Body RequestBody param);

    /**
     * 下单
     */
    @Encrypted
    @POST("gift/shop/order")
    Observable<BaseResponse<String>> createShopOrder(@Body RequestBody param);

    /**
     * Reads one prop's detail as a PropDetailBean. The full list comes from getPropsList.
     */
    @Encrypted
    @POST("gift/gift/propsDetail")
    Observable<BaseResponse<PropDetailBean>> getGiftPropsDetail(@Body RequestBody param);


    /**
     * 查询购买道具
     */
    @Encrypted
    @POST("gift/gift/propsList")
    Observable<BaseResponse<List<GiftListBean>>> getPropsList(@Body RequestBody params);

    //查看送礼用户的徽章信息
    @POST("vcmedal/medal/hasMedal")
    Observable<BaseResponse<HasFansBean>> haveMedal(@Body RequestBody param);

    //直播间新人拉新,点击
    @POST("live/newbie/click")
    Observable<BaseResponse> clickNewbie(@Body RequestBody params);

    //直播间新人拉新,获取
    @POST("live/newbie/pop")
    Observable<BaseResponse<List<RecommendPopBean>>> getNewbiePop(@Body RequestBody params);

    /**
     * 婚礼阶段接口
     */
    @FormUrlEncoded
    @POST("live/chat/wedding/phase")
    Observable<BaseResponse<WeddingPhaseBean>> getWeddingPhase(@Field("roomId") String roomId);

    /**
     * 婚礼跳到下个阶段 post;
     */
    @Encrypted
    @POST("live/chat/wedding/next-phase")
    Observable<BaseResponse<Boolean>> nextWeddingPhase(@Body RequestBody param);

    /**
     * 入场红毯查询
     */
    @Encrypted
    @POST("gift/optgift/queryWeddingGifts")
    Observable<BaseResponse<List<WeddingGiftBean>>> queryWeddingGifts(@Body RequestBody params);

    /**
     * 入场红毯－锁门
     */
    @Encrypted
    @POST("live/chat/wedding/block-door")
    Observable<BaseResponse> blockWeddingDoor(@Body RequestBody params);

    /**
     * 入场红毯－开门
     */
    @Encrypted
    @POST("live/chat/wedding/open-door")
    Observable<BaseResponse> openWeddingDoor(@Body RequestBody params);

    /**
     * 婚礼－撒花球
     */
    @Encrypted
    @POST("live/chat/wedding/flower-ball")
    Observable<BaseResponse> throwWeddingFlowerBall(@Body RequestBody params);

    /**
     * 婚礼－娶亲
     */
    @Encrypted
    @POST("live/chat/wedding/marry-bride")
    Observable<BaseResponse> marryBride(@Body RequestBody params);

    /**
     * 婚礼－跳下一轮
     */
    @FormUrlEncoded
    @POST("live/chat/wedding/next-round")
    Observable<BaseResponse<String>> weddingNextRound(@Field("roomId") String roomId);

    /**
     * A GET with no parameters that returns the top-level expression categories.
     */
    @GET("analysis/expression/parent")
    Observable<BaseResponse<List<EmojiCateBean>>> getExpressionParentCategories();

    @POST("analysis/expression/expression")
    Observable<BaseResponse<List<EmojiCateBean>>> getExpressionEmojis(@Body RequestBody param);

    /**
     * The v2 path declares ArrayList rather than List as the payload type, so callers receive the
     * concrete list class without casting.
     */
    @POST("analysis/expression/v2/expression")
    Observable<BaseResponse<ArrayList<EmojiCateBean>>> getExpressionEmojisV2(@Body RequestBody param);

    // 获取热门冲榜
    @Encrypted
    @POST("analysis/gift/latest-water")
    Observable<BaseResponse<List<GiftRankItemBean>>> getLatestWater(@Body RequestBody param);

    // 获取富榜
    @Encrypted
    @POST("analysis/gift/rich-water")
    Observable<BaseResponse<GiftRankListReusltBean>> getRichWater(@Body RequestBody param);

    // 获取规则
    @Encrypted
    @POST("analysis/gift/water-rule")
    Observable<BaseResponse<GiftRankRule>> getGiftWaterRule();

    /**
     * Reads balloon gift info as a MessageGiftBalloonBean, the same IM model sendFreeGift returns.
     */
    @Encrypted
    @POST("gift/optgift/queryBalloonInfo")
    Observable<BaseResponse<MessageGiftBalloonBean>> queryGiftBalloonInfo(@Body RequestBody param);

    /**
     * Cuts a PK short and reads a PkEndBean, the same type endPk returns.
     */
    @Encrypted
    @POST("live/pk/cut")
    Observable<BaseResponse<PkEndBean>> cutPk(@Body RequestBody param);

    /**
     * Ends a PK and returns a PkEndBean.
     */
    @Encrypted
    @POST("live/pk/end")
    Observable<BaseResponse<PkEndBean>> endPk(@Body RequestBody param);

    @POST("analysis/ranking-setting/stealth/exist")
    Observable<BaseResponse<Boolean>> isStealthExist(@Body RequestBody param);

    /**
     * Sets ranking stealth, answering with a Boolean. Like isStealthExist, it is unmarked.
     */
    @POST("analysis/ranking-setting/stealth")
    Observable<BaseResponse<Boolean>> setStealth(@Body RequestBody param);

    /**
     * Deletes a community article and returns a String.
     */
    @Encrypted
    @POST("commt/cmtArticle/delete")
    Observable<BaseResponse<String>> deleteDynamicArticle(@Body RequestBody param);

    /**
     * A GET with no parameters that returns the shop's product list.
     */
    @GET("gift/shop/products")
    Observable<BaseResponse<List<ProductListBean>>> getShopProducts();

    @FormUrlEncoded
    @POST("gift/shop/product")
    Observable<BaseResponse<ExchangeGiftBean>> getExchangeGiftProduct(@Field("pid") String pid);

    /**
     * 查询公屏搜索关键词
     *
     * @param params
     * @return
     */
    @Encrypted
    @POST("live/hotWords")
    Observable<BaseResponse<List<LiveHotWordsBean>>> getLiveHotWords(@Body RequestBody params);

    // 第一次进入聊聊、直播房间浮层查询接口
    @Encrypted
    @POST("vcmedal/medal/firstEnterRoomTooltip")
    Observable<BaseResponse<GiftAndDecreaseTipDialogBean>> getFirstEnterRoomTooltip(@Body RequestBody params);

    /**
     * Reads noble wear info from the V2 path as a NobleWearInfo.
     */
    @Encrypted
    @POST("vcmedal/noble/nobleWearInfoV2")
    Observable<BaseResponse<NobleWearInfo>> getNobleWearInfo(@Body RequestBody body);

    /**
     * Applies a live-room game operation and returns a raw BaseResponse. Launching uses
     * launchRoomGame and stopping uses cancelRoomGame or forceEndRoomGame, each on its own path.
     */
    @Encrypted
    @POST("live/room/game/operate")
    Observable<BaseResponse> operateRoomGame(@Body RequestBody param);

    /**
     * 直播房间游戏开启
     */
    @Encrypted
    @POST("live/room/game/launch")
    Observable<BaseResponse<LiveGameLaunchBean>> launchRoomGame(@Body RequestBody params);

    /**
     * 直播房间退出游戏
     */
    @Encrypted
    @POST("live/room/game/cancel")
    Observable<BaseResponse> cancelRoomGame(@Body RequestBody param);

    /**
     * 强制结束房间游戏
     */
    @Encrypted
    @POST("live/room/game/forceEnd")
    Observable<BaseResponse> forceEndRoomGame(@Body RequestBody params);

    /**
     * 摇摇乐宝箱动画
     */
    @Encrypted
    @POST("gift/treasure/sendTreasure")
    Observable<BaseResponse<TreasureModel>> sendTreasureForAnimation(@Body RequestBody params);


    /**
     * 摇摇乐宝箱列表接口
     */
    @Encrypted
    @POST("gift/treasure/treasureList")
    Observable<BaseResponse<TreasureListModel>> sendTreasureForList(@Body RequestBody params);

    /**
     * 摇摇乐宝箱详情接口
     */
    @Encrypted
    @POST("gift/treasure/queryDetail")
    Observable<BaseResponse<TreasureDetailBean>> sendTreasureForDetail(@Body RequestBody params);

    /**
     * 获取摇摇乐配置
     */
    @Encrypted
    @POST("gift/treasure/getTreasureConfigV2")
    Observable<BaseResponse<TreasureConfigBean>> getTreasureConfigForYao(@Body RequestBody params);

    /**
     * 摇摇乐宝箱兑换奖励
     */
    @Encrypted
    @POST("gift/treasure/receiveTreasure")
    Observable<BaseResponse<ReceiveOutTreasureBean>> receiveTreasure(@Body RequestBody params);

    /**
     * Sets medal auto-wear and returns a raw BaseResponse with no payload type.
     */
    @Encrypted
    @POST("vcmedal/medal/setAutoWear")
    Observable<BaseResponse> setAutoWear(@Body RequestBody params);

    /**
     * Reads balloon info for a customer as a CustomerToQueryBalloonInfo, from a different path and
     * type than queryGiftBalloonInfo.
     */
    @Encrypted
    @POST("gift/gift/customerToQueryBalloonInfo")
    Observable<BaseResponse<CustomerToQueryBalloonInfo>> customerToQueryBalloonInfo(@Body RequestBody param);

    /**
     * Reads the love value as a CRMicLoveResultBean. switchLoveValue toggles it on a separate
     * live/chat path.
     */
    @Encrypted
    @POST("gift/love/getLoveValue")
    Observable<BaseResponse<CRMicLoveResultBean>> getLoveValue(@Body RequestBody param);

    /**
     * Reads gift detail for a range as a RangeGetGiftDetailBean.
     */
    @Encrypted
    @POST("gift/gift/rangeGetGiftDetail")
    Observable<BaseResponse<RangeGetGiftDetailBean>> rangeGetGiftDetail(@Body RequestBody param);

    /**
     * 查询已收奖品记录
     */
    @Encrypted
    @POST("gift/treasure/queryReceiveDetailList")
    Observable<BaseResponse<TreasureActioneDefiniteOuterModel>> queryReceiveDetailList(@Body RequestBody params);

    /**
     * Sends a free gift and reads a MessageGiftBalloonBean, the same model queryGiftBalloonInfo
     * returns.
     */
    @Encrypted
    @POST("gift/gift/sendFreeGift")
    Observable<BaseResponse<MessageGiftBalloonBean>> sendFreeGift(@Body RequestBody params);

    /**
     * Returns gift zip images as a plain list of Strings.
     */
    @Encrypted
    @POST("gift/gift/queryGiftZipImages")
    Observable<BaseResponse<List<String>>> queryGiftZipImages(@Body RequestBody params);

    /**
     * Lists treasure detail entries as TreasureDetailModel items. This is a different type from
     * the TreasureDetailBean returned by sendTreasureForDetail.
     */
    @Encrypted
    @POST("gift/treasure/queryDetailList")
    Observable<BaseResponse<List<TreasureDetailModel>>> getDetailList(@Body RequestBody param);

    /**
     * Reads the response into a FullBall5MinGetPopularityRatioBean from the path of the same name.
     */
    @Encrypted
    @POST("gift/gift/fullBall5MinGetPopularityRatio")
    Observable<BaseResponse<FullBall5MinGetPopularityRatioBean>> fullBall5MinGetPopularityRatio(@Body RequestBody params);

    /**
     * 耗费、魅力榜
     */
    @Encrypted
    @POST("analysis/rankLing/volumeRankCompact")
    Observable<BaseResponse<VolumeRankCompactBean>> rankLingVolumeRankCompact(@Body RequestBody params);

    /**
     * Uses the rankLing homeCourseRank path and returns a list of LiveRankPhotosBean, unlike
     * getChatRoomHomeCourseRank, which uses the chatRoom path.
     */
    @Encrypted
    @POST("analysis/rankLing/homeCourseRank")
    Observable<BaseResponse<List<LiveRankPhotosBean>>> getLiveRankPhotos(@Body RequestBody params);

    /**
     * Reads game emojis from live/chat/emoji/queryEmojis as a list of StartCardGameBean.
     */
    @Encrypted
    @POST("live/chat/emoji/queryEmojis")
    Observable<BaseResponse<List<StartCardGameBean>>> getGameEmoji(@Body RequestBody param);


    /**
     * -----------------wolf---------------------
     */

    @Encrypted
    @POST("live/game/draw/modifyTitle")
    Observable<BaseResponse<BaseBean>> modifyWolfRoomName(@Body RequestBody body);

    /**
     * Posts a say turn and returns an untyped Object payload.
     */
    @Encrypted
    @POST("live/game/say/turn")
    Observable<BaseResponse<Object>> sayTurn(@Body RequestBody body);

    /**
     * Posts a spy turn and returns a String.
     */
    @Encrypted
    @POST("live/game/spy/turn")
    Observable<BaseResponse<String>> spyTurn(@Body RequestBody body);

    /**
     * Posts a wolf turn and returns a String, the same shape as spyTurn.
     */
    @Encrypted
    @POST("live/game/wolf/turn")
    Observable<BaseResponse<String>> wolfTurn(@Body RequestBody body);

    /**
     * Chooses a drawing subject and returns an untyped Object payload. getDrawSubjects supplies
     * the candidates.
     */
    @Encrypted
    @POST("live/game/draw/chooseSubject")
    Observable<BaseResponse<Object>> chooseSubject(@Body RequestBody body);

    /**
     * Reads the daily task result as a DailyTaskResultBean from the vcmedal service.
     */
    @Encrypted
    @POST("vcmedal/medal/daily-task")
    Observable<BaseResponse<DailyTaskResultBean>> dailyTask(@Body RequestBody body);

    @POST("commt/cmtArticle/add")
    Observable<BaseResponse> addDynamicArticle(@Body RequestBody body);

    @Encrypted
    @POST("live/game/draw/history")
    Observable<BaseResponse<HistoryRoomInfo>> getHistoryRoomInfo();

    /**
     * With no parameters, the POST body is empty. The payload is declared as ArrayList of
     * GameOnlineInfoBean.
     */
    @Encrypted
    @POST("live/game/draw/game/info")
    Observable<BaseResponse<ArrayList<GameOnlineInfoBean>>> queryPlayNow();

    /**
     * live/game/draw/join is shared by joinGameRoom, joinGuessRoom, joinBombcatRoom,
     * joinBilliardsRoom and joinCanvasRoom. Each reads the same reply into its own room type, here
     * WolfRoomVo, so the caller chooses the method matching the room kind.
     */
    @Encrypted
    @POST("live/game/draw/join")
    Observable<BaseResponse<WolfRoomVo>> joinGameRoom(@Body RequestBody param);

    /**
     * Changes a game room's member count and returns an untyped Object.
     */
    @Encrypted
    @POST("live/game/draw/modifyMemberNum")
    Observable<BaseResponse<Object>> modifyMemberNum(@Body RequestBody body);

    /**
     * Lists a game room's users as GameRoomUserBean items.
     */
    @Encrypted
    @POST("live/game/draw/userList")
    Observable<BaseResponse<List<GameRoomUserBean>>> getUserList(@Body RequestBody param);

    /**
     * With no parameters, the POST body is empty. The identity configuration is returned as a list
     * of WolfRoleConfigBean.
     */
    @Encrypted
    @POST("live/game/wolf/getIdentityConfig")
    Observable<BaseResponse<List<WolfRoleConfigBean>>> getWolfRoleList();

    /**
     * roundId is path-encoded into the URL, and a null value makes Retrofit throw rather than send
     * the request.
     */
    @GET("live/game/wolf/vote/list/{roundId}")
    Observable<BaseResponse<List<VoteListBean>>> getWolfVoteList(@Path("roundId") String roundId);

    /**
     * -----------------guess---------------------
     */
    @Encrypted
    @POST("live/game/draw/join")
    Observable<BaseResponse<GuessRoomVo>> joinGuessRoom(@Body RequestBody params);

    /**
     * -----------------bomb---------------------
     */
    @Encrypted
    @POST("live/game/bomb/purchase/exchangeCard")
    Observable<BaseResponse<ExchangeCardResultVO>> exchangeCard(@Body RequestBody params);

    /**
     * With no parameters, the POST body is empty. The card price configuration is read as an
     * ExchangeCardPriceVO.
     */
    @Encrypted
    @POST("live/game/bomb/getPriceConfig")
    Observable<BaseResponse<ExchangeCardPriceVO>> getPriceConfig();

    /**
     * Buys a wolf-game identity and reads the reply as a WolfBuyRoleRetBean.
     */
    @Encrypted
    @POST("live/game/wolf/purchase/identity")
    Observable<BaseResponse<WolfBuyRoleRetBean>> purchaseIdentity(@Body RequestBody params);

    /**
     * -----------------bilingua---------------------
     */

    @Encrypted
    @POST("live/game/draw/join")
    Observable<BaseResponse<BombCatRoomVo>> joinBombcatRoom(@Body RequestBody params);

    /**
     * Joins through the shared live/game/draw/join path, reading the reply as a BilliardsRoomVo.
     */
    @Encrypted
    @POST("live/game/draw/join")
    Observable<BaseResponse<BilliardsRoomVo>> joinBilliardsRoom(@Body RequestBody param);
    ///////////////////////////// canvas ////////////////////////////////////////////////

    @Encrypted
    @POST("live/game/draw/gameState")
    Observable<BaseResponse<GameStateBean>> getGameStateOnline(@Body RequestBody param);

    /**
     * Creates a canvas room and returns a CanvasRoomVo, the same type joinCanvasRoom returns.
     */
    @Encrypted
    @POST("live/game/draw/create")
    Observable<BaseResponse<CanvasRoomVo>> createCanvasRoom(@Body RequestBody params);

    /**
     * size is passed as a String and placed into the path, so "10" requests live/room/id_list/10.
     * The payload is read as a String array.
     */
    @GET("live/room/id_list/{size}")
    Observable<BaseResponse<String[]>> getRoomIdList(@Path("size") String size);

    /**
     * Joins through the shared live/game/draw/join path, reading the reply as a CanvasRoomVo.
     */
    @Encrypted
    @POST("live/game/draw/join")
    Observable<BaseResponse<CanvasRoomVo>> joinCanvasRoom(@Body RequestBody params);

    /**
     * A GET with roomId in the path that reads the room detail as a CanvasRoomDetailInfo.
     */
    @GET("live/game/draw/room/{roomId}")
    Observable<BaseResponse<CanvasRoomDetailInfo>> getCanvasRoomDetail(@Path("roomId") String roomId);

    /**
     * Reads room information for a user as a CreateRoomInfo.
     */
    @Encrypted
    @POST("live/game/draw/roomByUser")
    Observable<BaseResponse<CreateRoomInfo>> roomByUser(@Body RequestBody params);

    /**
     * Takes a seat and returns the seat as a CanvasSeatInfoVo.
     */
    @Encrypted
    @POST("live/game/draw/seat/on")
    Observable<BaseResponse<CanvasSeatInfoVo>> onGameSeat(@Body RequestBody params);

    /**
     * Leaves a seat and returns a CanvasSeatInfoVo, like onGameSeat.
     */
    @Encrypted
    @POST("live/game/draw/seat/off")
    Observable<BaseResponse<CanvasSeatInfoVo>> offGameSeat(@Body RequestBody params);

    /**
     * Leaves a game and returns an untyped Object payload.
     */
    @Encrypted
    @POST("live/game/draw/leave")
    Observable<BaseResponse<Object>> leaveGame(@Body RequestBody params);

    /**
     * Kicks a user from a game and returns an untyped Object.
     */
    @Encrypted
    @POST("live/game/draw/kick")
    Observable<BaseResponse<Object>> kickGameUser(@Body RequestBody params);

    /**
     * Changes a seat and returns an untyped Object.
     */
    @Encrypted
    @POST("live/game/draw/modifySeat")
    Observable<BaseResponse<Object>> modifySeat(@Body RequestBody params);

    /**
     * Changes whether strangers are allowed and returns an untyped Object.
     */
    @Encrypted
    @POST("live/game/draw/modifyAllowStranger")
    Observable<BaseResponse<Object>> modifyAllowStranger(@Body RequestBody params);

    /**
     * Lists drawing subjects as CanvasWordVo items.
     */
    @Encrypted
    @POST("live/game/draw/subjects")
    Observable<BaseResponse<List<CanvasWordVo>>> getDrawSubjects(@Body RequestBody params);

    /**
     * Reads create privilege as a QueryCreatePrivilegeBean.
     */
    @Encrypted
    @POST("live/game/draw/privilege")
    Observable<BaseResponse<QueryCreatePrivilegeBean>> queryCreatePrivilege(@Body RequestBody params);

    /**
     * The digit after list/ is fixed in each seat-list path, so seven methods cover the seven
     * variants, with roomId supplied as a path segment.
     */
    @GET("live/game/draw/seat/list/1/{roomId}")
    Observable<BaseResponse<List<CanvasSeatInfoVo>>> getSeatList1(@Path("roomId") String param);

    /**
     * Seat list variant 2, read as CanvasSeatInfoVo items.
     */
    @GET("live/game/draw/seat/list/2/{roomId}")
    Observable<BaseResponse<List<CanvasSeatInfoVo>>> getSeatList2(@Path("roomId") String param);

    /**
     * Seat list variant 3, read as CanvasSeatInfoVo items.
     */
    @GET("live/game/draw/seat/list/3/{roomId}")
    Observable<BaseResponse<List<CanvasSeatInfoVo>>> getSeatList3(@Path("roomId") String param);

    /**
     * Seat list variant 4, read as CanvasSeatInfoVo items.
     */
    @GET("live/game/draw/seat/list/4/{roomId}")
    Observable<BaseResponse<List<CanvasSeatInfoVo>>> getSeatList4(@Path("roomId") String param);

    /**
     * Variant 5 alone reads its seats as BombCatSeatUserVO items. Every other variant uses
     * CanvasSeatInfoVo.
     */
    @GET("live/game/draw/seat/list/5/{roomId}")
    Observable<BaseResponse<List<BombCatSeatUserVO>>> getSeatList5(@Path("roomId") String param);

    /**
     * Seat list variant 6, read as CanvasSeatInfoVo items.
     */
    @GET("live/game/draw/seat/list/6/{roomId}")
    Observable<BaseResponse<List<CanvasSeatInfoVo>>> getSeatList6(@Path("roomId") String param);

    /**
     * Seat list variant 7, read as CanvasSeatInfoVo items.
     */
    @GET("live/game/draw/seat/list/7/{roomId}")
    Observable<BaseResponse<List<CanvasSeatInfoVo>>> getSeatList7(@Path("roomId") String param);

    /**
     * Reads match information as a MatchGameInfoBean.
     */
    @Encrypted
    @POST("live/game/draw/match")
    Observable<BaseResponse<MatchGameInfoBean>> getMatchGameInfo(@Body RequestBody param);

    /**
     * Posts to live/game/draw/ignorePop and returns an untyped Object.
     */
    @Encrypted
    @POST("live/game/draw/ignorePop")
    Observable<BaseResponse<Object>> sendIgnoreMarch(@Body RequestBody param);

    /**
     * A GET that path-encodes roomId and lists role holders as GameRoomUserManagerBean items.
     */
    @GET("live/game/room/role/list/{roomId}")
    Observable<BaseResponse<List<GameRoomUserManagerBean>>> getGameRoomRoleList(@Path("roomId") String roomId);

    /**
     * Changes a game-room role and reports the result as a Boolean.
     */
    @Encrypted
    @POST("live/game/room/role/manage")
    Observable<BaseResponse<Boolean>> manageGameRoomRole(@Body RequestBody param);

    /**
     * Lists home-page game rooms as GameRoomBean items.
     */
    @Encrypted
    @POST("live/game/home/rooms")
    Observable<BaseResponse<List<GameRoomBean>>> getHomeGameRooms(@Body RequestBody param);

    /**
     * Lists game rooms as GameRoomBean items from live/game/rooms, a separate path from
     * getHomeGameRooms.
     */
    @Encrypted
    @POST("live/game/rooms")
    Observable<BaseResponse<List<GameRoomBean>>> getGameRooms(@Body RequestBody param);

    //自由送气球礼物:穿透送
    @Encrypted
    @POST("gift/gift/receiveFreeGift")
    Observable<BaseResponse<ReceiveFreeGiftBean>> receiveFreeGift(@Body RequestBody params);

    /**
     * 游戏分享接口
     */
    @Encrypted
    @POST("live/game/app/share")
    Observable<BaseResponse<GameShareBean>> getGameShareInfo(@Body RequestBody param);

    @Encrypted
    @POST("certify/phone/bind/status")
    Observable<BaseResponse> getPhoneBindStatus();

    /**
     * Reads the article red flag as a DynamicRedModel.
     */
    @Encrypted
    @POST("commt/cmtArticle/cmtRedFlag")
    Observable<BaseResponse<DynamicRedModel>> getDynamicRedFlag(@Body RequestBody param);

    /**
     * Reads the dynamics home page as a DynamicHomeOutModel.
     */
    @Encrypted
    @POST("commt/cmtArticle/dynamicsHomePage")
    Observable<BaseResponse<DynamicHomeOutModel>> getDynamicsHomePage(@Body RequestBody param);

    /**
     * Posts a like to commt/like and returns a String.
     */
    @Encrypted
    @POST("commt/like")
    Observable<BaseResponse<String>> like(@Body RequestBody param);

    @POST("commt/cmtMsg/queryCmtMsgList")
    Observable<BaseResponse<UserMsgDynamicDTO>> queryCommentMessageList(@Body RequestBody param);

    /**
     * A GET with no parameters that returns the headline as a MessageHeadLineBean.
     */
    @GET("live/hcs/headline")
    Observable<BaseResponse<MessageHeadLineBean>> getHeadline();

    /**
     * customerId is path-encoded. The ban state is read as a HotRoomBanStateBean.
     */
    @GET("live/hcs/ban/{customerId}")
    Observable<BaseResponse<HotRoomBanStateBean>> getHotRoomBanState(@Path("customerId") String customerId);

    /**
     * customerId is path-encoded. The free send count is read as a HotCharFreeCountBean.
     */
    @GET("live/hcs/freeSendTimes/{customerId}")
    Observable<BaseResponse<HotCharFreeCountBean>> getHotChatFreeSendTimes(@Path("customerId") String customerId);

    /**
     * A GET keyed by customerId that returns a HeadLinePreSendBean. The interface does not require
     * it to run before sendHeadline.
     */
    @GET("live/hcs/pre_send/{customerId}")
    Observable<BaseResponse<HeadLinePreSendBean>> preSendHeadline(@Path("customerId") String customerId);

    /**
     * Posts the headline in the body and reads a HeadLineSendBean.
     */
    @Encrypted
    @POST("live/hcs/send")
    Observable<BaseResponse<HeadLineSendBean>> sendHeadline(@Body RequestBody param);

    /**
     * Posts to the robot keyword trigger under mq-prd and returns a raw BaseResponse.
     */
    @Encrypted
    @POST("mq-prd/robot/keywordTrigger")
    Observable<BaseResponse> triggerRobotKeyword(@Body RequestBody param);

    @POST("mq-prd/transcribe")
    Observable<BaseResponse<String>> transcribe(@Body RequestBody param);

    /**
     * Lists live advertising entries as LiveAdvertisingBean items.
     */
    @Encrypted
    @POST("live/advertising")
    Observable<BaseResponse<List<LiveAdvertisingBean>>> getLiveAdvertising(@Body RequestBody param);

    /**
     * Reads the top home module as a TopConfigBean.
     */
    @Encrypted
    @POST("analysis/home/module/top")
    Observable<BaseResponse<TopConfigBean>> getHomeModuleTop(@Body RequestBody param);

    /**
     * Reads the home module list as a YWTopConfigBean.
     */
    @Encrypted
    @POST("analysis/home/module/homeList")
    Observable<BaseResponse<YWTopConfigBean>> getHomeModuleList(@Body RequestBody param);

    /**
     * Reads the customer hour rank as a CustomerHourRank.
     */
    @Encrypted
    @POST("analysis/ranking/live/volume/customer-hour-rank")
    Observable<BaseResponse<CustomerHourRank>> getCustomerHourRank(@Body RequestBody param);

    /**
     * Checks chat authorization and reads a CheckStatusBean.
     */
    @Encrypted
    @POST("live/chat/auth/check")
    Observable<BaseResponse<CheckStatusBean>> checkChatAuth(@Body RequestBody param);

    /**
     * Reads chat volume info as a MessageVoiceNumberBean, the same type getVolumeInfo returns from
     * a different path.
     */
    @Encrypted
    @POST("analysis/volumeRoom/getChatVolumeInfo")
    Observable<BaseResponse<MessageVoiceNumberBean>> getChatVolumeInfo(@Body RequestBody param);

    /**
     * Reads volume info as a MessageVoiceNumberBean.
     */
    @Encrypted
    @POST("analysis/volumeRoom/getVolumeInfo")
    Observable<BaseResponse<MessageVoiceNumberBean>> getVolumeInfo(@Body RequestBody param);

    @POST("analysis/image/filter")
    Observable<BaseResponse<Boolean>> filterImage(@Body RequestBody param);

    /**
     * Lists personal gifts as PersonalGiftBean items.
     */
    @Encrypted
    @POST("gift/gift/personalGiftList")
    Observable<BaseResponse<List<PersonalGiftBean>>> getPersonalGiftList(@Body RequestBody param);

    /**
     * Reads the waterflower ranking as WaterFlowerRankBean items.
     */
    @Encrypted
    @POST("analysis/waterflower/ranking")
    Observable<BaseResponse<List<WaterFlowerRankBean>>> getWaterFlowerRanking(@Body RequestBody param);

    /**
     * A GET with no parameters that returns noble resources as a plain list of Strings.
     */
    @GET("vcmedal/noble/nobleResource")
    Observable<BaseResponse<List<String>>> getNobleResource();

    @POST("analysis/recommend/attention")
    Observable<BaseResponse<List<AttentionAndFansBean>>> getRecommendAttention(@Body RequestBody param);

    /**
     * Reads chat gift income as a ChatRoomMicEarningBean.
     */
    @Encrypted
    @POST("live/chat/giftincome")
    Observable<BaseResponse<ChatRoomMicEarningBean>> getChatGiftIncome(@Body RequestBody param);

    //----------names the screens call----------

    @Encrypted
    @POST("commt/cmtArticle/publish")
    Observable<BaseResponse<String>> publishDynamic(@Body RequestBody body);

    /**
     * The live room an author is in (empty when none), by loginCustomerId.
     */
    @Encrypted
    @POST("live/room/queryLiveRoomId")
    Observable<BaseResponse<String>> getLiveRoomId(@Body RequestBody body);

    /**
     * Users of the current room whose name or id matches keyword.
     */
    @Encrypted
    @POST("live/room/searchUser")
    Observable<BaseResponse<SearchUserListBean>> searchByKeyword(@Body RequestBody body);

    /**
     * URLs of the resources (animations, images) the app keeps in its cache.
     */
    @POST("live/resource/cacheList")
    Observable<BaseResponse<List<String>>> getCacheList();

    @Encrypted
    @POST("live/resource/list")
    Observable<BaseResponse<List<String>>> getResourceList(@Body RequestBody body);

    //----------game rooms----------

    /**
     * The drawing game's players online now and its lobby figures.
     */
    @POST("live/game/draw/onlineInfo")
    Observable<BaseResponse<DrawGameOnlineInfoBean>> getDrawGameOnline();

    /**
     * Declines to rejoin a game left abnormally.
     */
    @Encrypted
    @POST("live/game/draw/reportGameState")
    Observable<BaseResponse<Object>> reportGameState(@Body RequestBody body);

    /**
     * Records that the user left a game room.
     */
    @Encrypted
    @POST("live/game/draw/submitGameState")
    Observable<BaseResponse<Object>> submitGameState(@Body RequestBody body);

    /**
     * A wedding plane: type 1 reminds the groom to fetch the bride, type 2 is the groom's plane
     * gift to her.
     */
    @Encrypted
    @POST("live/chat/wedding/plane")
    Observable<BaseResponse<Object>> sendWeddingPlane(@Body RequestBody body);

    /**
     * Puts the user in a party room's mic queue.
     */
    @Encrypted
    @POST("live/chat/mic/queue/join")
    Observable<BaseResponse<Object>> joinMicQueue(@Body RequestBody body);
}
