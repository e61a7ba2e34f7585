/*
 * Declares the Retrofit endpoints for sign-in, hot contests, tasks, the egg and water-flower
 * games, first-charge draws, banners, coupons and gift recommendations. Each method returns an
 * RxJava Observable of a BaseResponse whose data is parsed into the declared type. Paths have no
 * leading slash, so Retrofit resolves them against the base URL of the Retrofit instance that
 * builds this interface. Most calls send a caller-built RequestBody as the POST content. The
 * banner calls and receiveCoupon form-encode named fields instead, and the contest calls pass GET
 * query parameters. Nothing here keeps state: each call describes one independent request.
 */
package com.quatatec.plus.statistic.api;

import com.quatatec.plus.statistic.annotation.Encrypted;
import com.cybetra.yami.common.base.BaseResponse;
import com.cybetra.yami.ui.chatroom.model.BreakEggBean;
import com.cybetra.yami.ui.chatroom.model.FlowerGameConfigBean;
import com.cybetra.yami.ui.chatroom.model.FlowerLuckyGiftBean;
import com.cybetra.yami.ui.chatroom.model.FlowerMainInfoBean;
import com.cybetra.yami.ui.chatroom.model.FlowerSwitchBean;
import com.cybetra.yami.ui.chatroom.model.JumpStatusBean;
import com.cybetra.yami.ui.chatroom.model.PoolGiftBean;
import com.cybetra.yami.ui.chatroom.model.QryHammerBean;
import com.cybetra.yami.ui.chatroom.model.QryMyBonusBean;
import com.cybetra.yami.ui.chatroom.model.SwitchOperBean;
import com.cybetra.yami.ui.chatroom.model.WaterFlowerRecord;
import com.cybetra.yami.ui.chatroom.model.WaterMsg;
import com.cybetra.yami.ui.home.bean.BannerBean;
import com.cybetra.yami.ui.home.bean.FloorBannerBean;
import com.cybetra.yami.ui.home.bean.RankSwitchBean;
import com.cybetra.yami.ui.home.bean.ReceiveCouponBean;
import com.cybetra.yami.ui.home.bean.SignInEntity;
import com.cybetra.yami.ui.home.bean.SignInSuccessEntity;
import com.cybetra.yami.ui.live.model.EggConfigDataBean;
import com.cybetra.yami.ui.live.model.EggLuckUserMessageBean;
import com.cybetra.yami.ui.live.model.HotContestsBean;
import com.cybetra.yami.ui.live.model.HotContestsConfigBean;
import com.cybetra.yami.ui.live.model.RecommendVO;
import com.cybetra.yami.ui.payorder.bean.CouponBean;
import com.cybetra.yami.ui.user.bean.ChargeLuckCount;
import com.cybetra.yami.ui.user.bean.DisplayFirstCharge;
import com.cybetra.yami.ui.user.bean.DrawAwardBean;
import com.cybetra.yami.ui.user.bean.FirstChargeBonus;
import com.cybetra.yami.ui.user.bean.LuckBalanceBean;
import com.cybetra.yami.ui.user.bean.LuckyConfigBean;
import com.cybetra.yami.ui.user.bean.LuckyRecordBean;
import com.cybetra.yami.ui.user.bean.SignInSwitch;
import com.cybetra.yami.ui.user.bean.TaskConfigBean;
import com.cybetra.yami.ui.user.bean.UserTaskBean;
import com.cybetra.yami.ui.user.bean.UserTaskNewPointBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.Observable;

/**
 * Retrofit generates the implementation from these annotations, so changing a path, field name or
 * query name changes the wire request without any compile error.
 */
public interface ActivityApi {

    /**
     * The request shape lives entirely in the caller-built RequestBody, because no field names are
     * declared here; the interface cannot check what the sign endpoints receive.
     */
    @Encrypted
    @POST("sign/signInlet")
    Observable<BaseResponse<SignInEntity>> getSignInlet(@Body RequestBody body);

    @Encrypted
    @POST("sign/signMain")
    Observable<BaseResponse<SignInSuccessEntity>> getSignMain(@Body RequestBody body);

    /**
     * Same body-only shape as the other two sign calls, so the caller supplies whatever the switch
     * query needs.
     */
    @Encrypted
    @POST("sign/signSwitch")
    Observable<BaseResponse<SignInSwitch>> getSignSwitch(@Body RequestBody body);

    @GET("hot-contests/config")
    Observable<BaseResponse<HotContestsConfigBean>> getHotContestsConfig(@Query("customerId") String customerId);

    @GET("hot-contests/rank")
    @Encrypted
    Observable<BaseResponse<HotContestsBean>> getHotContestsRank();

    /**
     * The data comes back as a plain String rather than a bean; bizCode goes in the query string
     * and is dropped when null.
     */
    @GET("hot-contests/rule")
    Observable<BaseResponse<String>> getHotContestsRule(@Query("bizCode") String bizCode);

    /**
     * The reply data is parsed as a list of UserTaskBean, so an empty task set arrives as an empty
     * list, not as an error.
     */
    @Encrypted
    @POST("task/qryList")
    Observable<BaseResponse<List<UserTaskBean>>> getTaskList(@Body RequestBody body);

    @Encrypted
    @POST("task/existConf")
    Observable<BaseResponse<TaskConfigBean>> getTaskConfig(@Body RequestBody body);

    /**
     * Claiming a task bonus yields only a String as data, not a bonus object.
     */
    @Encrypted
    @POST("task/getBonus")
    Observable<BaseResponse<String>> getTaskBonus(@Body RequestBody body);

    //----------break egg----------

    /**
     * 砸金蛋
     */
    @Encrypted
    @POST("roomBreakEgg/break")
    Observable<BaseResponse<BreakEggBean>> breakEgg(@Body RequestBody body);

    /**
     * Reads a jump status for the egg game from the caller's body; the result is parsed into
     * JumpStatusBean.
     */
    @Encrypted
    @POST("roomBreakEgg/qryJumpStatus")
    Observable<BaseResponse<JumpStatusBean>> getJumpStatus(@Body RequestBody body);

    @GET("roomBreakEgg/config")
    Observable<BaseResponse<EggConfigDataBean>> getEggConfig();

    /**
     * 礼物池子
     */
    @Encrypted
    @POST("roomBreakEgg/qryPoolGift")
    Observable<BaseResponse<List<PoolGiftBean>>> getPoolGifts(@Body RequestBody body);

    /**
     * Hammer query for the egg game, sent as a marked POST with the caller's body.
     */
    @Encrypted
    @POST("roomBreakEgg/qryHammer")
    Observable<BaseResponse<QryHammerBean>> getHammer(@Body RequestBody body);

    /**
     * 切换
     */
    @Encrypted
    @POST("roomBreakEgg/change")
    Observable<BaseResponse<String>> changeEgg(@Body RequestBody body);


    /**
     * Shares the roomBreakEgg/showSwitchOper path with getEggSwitchOperString below; this variant
     * asks the converter to bind the data to SwitchOperBean.
     */
    @Encrypted
    @POST("roomBreakEgg/showSwitchOper")
    Observable<BaseResponse<SwitchOperBean>> getEggSwitchOper(@Body RequestBody body);

    /**
     * Same path and body shape as getEggSwitchOper, with the data declared as a String, so the
     * caller picks the variant for the form in which it wants the reply read.
     */
    @Encrypted
    @POST("roomBreakEgg/showSwitchOper")
    Observable<BaseResponse<String>> getEggSwitchOperString(@Body RequestBody body);

    /**
     * The caller's own egg bonuses come back as a list, one QryMyBonusBean per entry.
     */
    @Encrypted
    @POST("roomBreakEgg/qryMyBonus")
    Observable<BaseResponse<List<QryMyBonusBean>>> getMyEggBonus(@Body RequestBody body);

    //----------activity-----------

    /**
     * firstCharge
     */
    @Encrypted
    @POST("firstCharge/qryDrawPage")
    Observable<BaseResponse<LuckyConfigBean>> getDrawPage(@Body RequestBody body);

    /**
     * firstCharge
     */
    @Encrypted
    @POST("firstCharge/qryDrawBonusRecord")
    Observable<BaseResponse<List<LuckyRecordBean>>> getDrawBonusRecords(@Body RequestBody body);

    /**
     * draw
     */
    @Encrypted
    @POST("firstCharge/draw")
    Observable<BaseResponse<DrawAwardBean>> drawFirstCharge(@Body RequestBody body);

    /**
     * Reads level bonuses for first charge; like every firstCharge call here, the body is passed
     * through as built by the caller.
     */
    @Encrypted
    @POST("firstCharge/qryLevelBonus")
    Observable<BaseResponse<FirstChargeBonus>> getFirstChargeBonus(@Body RequestBody body);

    /**
     * The amount-based bonus is parsed into ChargeLuckCount, a different type from the level bonus
     * above.
     */
    @Encrypted
    @POST("firstCharge/qryAmountBonus")
    Observable<BaseResponse<ChargeLuckCount>> getAmountBonus(@Body RequestBody body);


    /**
     * Draw balance for the first-charge lottery, parsed into LuckBalanceBean.
     */
    @Encrypted
    @POST("firstCharge/qryDrawBalance")
    Observable<BaseResponse<LuckBalanceBean>> getDrawBalance(@Body RequestBody body);

    /**
     * to present
     */
    @Encrypted
    @POST("firstCharge/display")
    Observable<BaseResponse<DisplayFirstCharge>> getFirstChargeDisplay(@Body RequestBody body);


    /**
     * Sits among the first-charge calls but targets the task/ prefix.
     */
    @Encrypted
    @POST("task/redPoint")
    Observable<BaseResponse<UserTaskNewPointBean>> getTaskRedPoint(@Body RequestBody body);

    //----------banner------------

    @FormUrlEncoded
    @POST("appConfigData/bannerQuery")
    Observable<BaseResponse<List<BannerBean>>> getBanners(@Field("bannerType") String bannerType, @Field("deviceType") String deviceType, @Field("appVersion") String appVersion);

    /**
     * 楼层
     */
    @FormUrlEncoded
    @POST("appConfigData/bannerQuery")
    Observable<BaseResponse<List<FloorBannerBean>>> getFloorBanners(@Field("bannerType") String bannerType, @Field("deviceType") String deviceType, @Field("appVersion") String appVersion);

    /**
     * This is the third method on appConfigData/bannerQuery, with the same three form fields as
     * getBanners and getFloorBanners. Only the element type the reply list is parsed into differs,
     * so nothing here ties a bannerType value to a method.
     */
    @FormUrlEncoded
    @POST("appConfigData/bannerQuery")
    Observable<BaseResponse<List<RankSwitchBean>>> getRankSwitchBanners(@Field("bannerType") String bannerType, @Field("deviceType") String deviceType, @Field("appVersion") String appVersion);


    //----------coupon------------

    @Encrypted
    @POST("activityCoupon/queryMyCoupon")
    Observable<BaseResponse<List<CouponBean>>> getMyCoupons(@Body RequestBody body);

    /**
     * Returns the same CouponBean list type as getMyCoupons but from a separate endpoint, so both
     * can feed one coupon view.
     */
    @Encrypted
    @POST("activityCoupon/queryOrderCoupon")
    Observable<BaseResponse<List<CouponBean>>> getOrderCoupons(@Body RequestBody body);

    @FormUrlEncoded
    @POST("activityCoupon/receiveCoupon")
    Observable<BaseResponse<ReceiveCouponBean>> receiveCoupon(@Field("customerId") String customerId, @Field("couponId") String couponId);

    /**
     * A task/ call placed under the coupon heading; its reply data is a String.
     */
    @Encrypted
    @POST("task/share")
    Observable<BaseResponse<String>> shareTask(@Body RequestBody body);

    //-----------water flower----------------

    @Encrypted
    @POST("waterFlower/message/list")
    Observable<BaseResponse<List<WaterMsg>>> getWaterMessages();

    /**
     * Permission check for water-flower, parsed into FlowerSwitchBean.
     */
    @Encrypted
    @POST("waterFlower/permission/check")
    Observable<BaseResponse<FlowerSwitchBean>> checkWaterFlowerPermission(@Body RequestBody body);

    /**
     * The path water/flower lies outside the waterFlower/ prefix that its neighbours use.
     */
    @Encrypted
    @POST("water/flower")
    Observable<BaseResponse<FlowerLuckyGiftBean>> getFlowerLuckyGift(@Body RequestBody body);

    @Encrypted
    @POST("waterFlower/main/info")
    Observable<BaseResponse<FlowerMainInfoBean>> getWaterFlowerMainInfo();

    /**
     * Record history for water-flower, returned as a list.
     */
    @Encrypted
    @POST("waterFlower/record/list")
    Observable<BaseResponse<List<WaterFlowerRecord>>> getWaterFlowerRecords(@Body RequestBody body);


    /**
     * 购买水滴
     */
    @Encrypted
    @POST("water/buy")
    Observable<BaseResponse<Integer>> buyWater(@Body RequestBody body);


    @Encrypted
    @GET("waterFlower/config")
    Observable<BaseResponse<FlowerGameConfigBean>> getWaterFlowerConfig();

    //----------recommend-----------

    @GET("waterFlower/gift/recommend")
    Observable<BaseResponse<ArrayList<RecommendVO>>> getWaterRecommendGifts();
    /**
     * Declares a concrete ArrayList, as the water-flower recommendation above does; both are
     * parameterless GETs without the marker.
     */
    @GET("roomBreakEgg/gift/recommend")
    Observable<BaseResponse<ArrayList<RecommendVO>>> getEggRecommendGifts();

    /**
     * Rolling egg messages also come back as an ArrayList, but unlike the recommendation calls
     * this is a marked POST with a body.
     */
    @Encrypted
    @POST("roomBreakEgg/qryRollMsg")
    Observable<BaseResponse<ArrayList<EggLuckUserMessageBean>>> getEggRollMessages(@Body RequestBody body);


}
