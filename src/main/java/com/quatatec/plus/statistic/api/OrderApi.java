/*
 * Declares the Retrofit calls for the order flow: placing, listing, starting, finishing and
 * cancelling orders. It also covers refunds, skills, balance and recharge, popups, evaluations,
 * the order lobby and matching. Every method is a POST returning an RxJava Observable of
 * BaseResponse with typed data. A request is either a caller-built RequestBody or a set of
 * form-encoded named fields. @Encrypted is set per method, and several body calls go without it.
 * No state is kept, so callers decide the order of steps such as grab, start, confirm and finish.
 */
package com.quatatec.plus.statistic.api;

import com.cybetra.yami.ui.home.bean.TryChatBean;
import com.cybetra.yami.ui.home.bean.MakeOrderBean;
import com.cybetra.yami.ui.home.bean.MatchingTopicBean;
import com.cybetra.yami.ui.msg.bean.MsgOrderLobbyBean;
import com.quatatec.plus.statistic.annotation.Encrypted;
import com.cybetra.yami.common.base.BaseResponse;
import com.cybetra.yami.ui.home.bean.CategoryBean;
import com.cybetra.yami.ui.home.bean.HomeDialogBean;
import com.cybetra.yami.ui.home.bean.MsgOrderBean;
import com.cybetra.yami.ui.msg.bean.MessageOrderBean;
import com.cybetra.yami.ui.payorder.bean.CommentBean;
import com.cybetra.yami.ui.payorder.bean.DoOrderImBean;
import com.cybetra.yami.ui.payorder.bean.OrderBean;
import com.cybetra.yami.ui.payorder.bean.OrderDisplayBean;
import com.cybetra.yami.ui.payorder.bean.OrderWaitBean;
import com.cybetra.yami.ui.payorder.bean.ReceiverOrderBean;
import com.cybetra.yami.ui.payorder.bean.RufundAgreeBean;
import com.cybetra.yami.ui.payorder.bean.RufundApplyBean;
import com.cybetra.yami.ui.payorder.bean.RufundCancelBean;
import com.cybetra.yami.ui.payorder.bean.RufundRefuseBean;
import com.cybetra.yami.ui.payorder.bean.UpdateResult;
import com.cybetra.yami.ui.user.bean.MyBalanceBean;
import com.cybetra.yami.ui.user.bean.OrderDetailNew;
import com.cybetra.yami.ui.user.bean.PayWxInfo;
import com.cybetra.yami.ui.user.bean.RechargeConfigBean;
import com.cybetra.yami.ui.user.bean.SkillInfoNewOuter;
import com.cybetra.yami.ui.user.bean.YlAlipayInfo;
import com.cybetra.yami.ui.user.bean.YlYsfInfo;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.Observable;

/**
 * Paths mix the newOrder/, order/, skill/, alipay/, barrage/, account/ and recharge/ prefixes, and
 * all of them resolve under the Retrofit base URL because none has a leading slash.
 */
public interface OrderApi {

    /**
     * Placing an order returns DoOrderImBean rather than the ReceiverOrderBean that most later
     * state changes return.
     */
    @Encrypted
    @POST("newOrder/saveOrder")
    Observable<BaseResponse<DoOrderImBean>> saveOrder(@Body RequestBody body);

    //发单列表
    @POST("newOrder/sendOrderList")
    Observable<BaseResponse<List<OrderBean>>> getSendOrders(@Body RequestBody body);

    //接单列表
    @POST("newOrder/receiveOrderList")
    Observable<BaseResponse<List<OrderBean>>> getReceiveOrders(@Body RequestBody body);

    //立即开始
    @Encrypted
    @POST("newOrder/startOrder")
    Observable<BaseResponse<ReceiverOrderBean>> startOrder(@Body RequestBody body);

    //未结束 接手订单
    @POST("newOrder/receiveOverTime")
    Observable<BaseResponse<ReceiverOrderBean>> checkOverTimeReceive(@Body RequestBody body);

    //9分钟后自动开始
    @Encrypted
    @POST("newOrder/autoStartByReceive9Minu")
    Observable<BaseResponse<String>> autoStartOrder(@Body RequestBody body);

    /**
     * Order details for the message list, parsed into MessageOrderBean, the same type that
     * checkImMessage returns.
     */
    @Encrypted
    @POST("newOrder/detailOrderForIMList")
    Observable<BaseResponse<MessageOrderBean>> getImOrderDetails(@Body RequestBody body);

    //取消
    @POST("newOrder/cancelOrder")
    Observable<BaseResponse<ReceiverOrderBean>> cancelOrder(@Body RequestBody body);

    //未结束 接手开始时间
    @Encrypted
    @POST("newOrder/startOverTime")
    Observable<BaseResponse<ReceiverOrderBean>> startOverTime(@Body RequestBody body);

    //接手陪玩师是否需要打分
    @Encrypted
    @POST("newOrder/checkEvaluation")
    Observable<BaseResponse<Integer>> checkEvaluationStatus(@Body RequestBody body);

    /**
     * 订单状态
     */
    @Encrypted
    @POST("newOrder/waitOrder")
    Observable<BaseResponse<OrderWaitBean>> getWaitOrder(@Body RequestBody body);

    /**
     * The customer-side finish confirmation yields only a String as data.
     */
    @Encrypted
    @POST("newOrder/custConfirmFinish")
    Observable<BaseResponse<String>> confirmCustomerFinish(@Body RequestBody body);

    //查询信息
    @Encrypted
    @POST("newOrder/checkIMMsg")
    Observable<BaseResponse<MessageOrderBean>> checkImMessage(@Body RequestBody body);

    /**
     * The finish-time check also returns a bare String, so the caller has to interpret its value.
     */
    @Encrypted
    @POST("newOrder/checkFinishTime")
    Observable<BaseResponse<String>> checkFinishTime(@Body RequestBody body);

    /**
     * Returns ReceiverOrderBean, like startOrder, cancelOrder and finishOrder, so callers of these
     * state changes read one reply shape.
     */
    @Encrypted
    @POST("newOrder/confirmOrder")
    Observable<BaseResponse<ReceiverOrderBean>> confirmOrder(@Body RequestBody body);

    //----------接单专区----------

    @Encrypted
    @POST("newOrder/dvReceiveOrder")
    Observable<BaseResponse<ReceiverOrderBean>> receiveDvOrder(@Body RequestBody body);

    /**
     * The service start for the receiving zone returns ReceiverOrderBean as well, matching
     * receiveDvOrder just above.
     */
    @Encrypted
    @POST("newOrder/dvStartService")
    Observable<BaseResponse<ReceiverOrderBean>> startDvService(@Body RequestBody body);

    @POST("newOrder/detailOrder")
    Observable<BaseResponse<OrderDetailNew>> getOrderDetail(@Body RequestBody body);

    @Encrypted
    @POST("newOrder/finishOrder")
    Observable<BaseResponse<ReceiverOrderBean>> finishOrder(@Body RequestBody body);


    /**
     * Sends the caller's body unmarked; the refund apply, cancel and refuse calls further down
     * share this shape, each with its own result bean.
     */
    @POST("order/refund/agree")
    Observable<BaseResponse<RufundAgreeBean>> agreeRefund(@Body RequestBody body);

    /**
     * A form-encoded refund route with orderId, type and refundReason fields, separate from the
     * body-based requestRefund on order/refund/apply.
     */
    @FormUrlEncoded
    @POST("order/applayRefund")
    Observable<BaseResponse<String>> submitRefund(@Field("orderId") String orderId, @Field("type") String type,
                                                                 @Field("refundReason") String refundReason);

    /**
     * Four form fields go in and a list comes back, so one request can yield several dialogs or
     * none.
     */
    @FormUrlEncoded
    @POST("barrage/getPopWindowByType")
    Observable<BaseResponse<List<HomeDialogBean>>> getPopupDialogs(@Field("deviceId") String deviceId, @Field("appVersion") String appVersion,
                                                                   @Field("deviceType") String deviceType, @Field("popupLocation") String popupLocation);

    /**
     * Returns one SkillInfoNewOuter for the given customerId.
     */
    @FormUrlEncoded
    @POST("skill/getSkillInfoNew")
    Observable<BaseResponse<SkillInfoNewOuter>> getSkillInfo(@Field("customerId") String customerId);

    /**
     * Same customerId field and CategoryBean list as getFirstPageSkills, but on the path ending in
     * New.
     */
    @FormUrlEncoded
    @POST("skill/getFirstPageSkillinfoNew")
    Observable<BaseResponse<List<CategoryBean>>> getFirstPageSkillsNew(@Field("customerId") String customerId);


    /**
     * Account conversion sends a marked body and gets a String back.
     */
    @Encrypted
    @POST("account/accountConvert")
    Observable<BaseResponse<String>> convertAccount(@Body RequestBody body);

    /**
     * The balance query is form-encoded with only customerId and is parsed into MyBalanceBean.
     */
    @FormUrlEncoded
    @POST("alipay/queryAccount")
    Observable<BaseResponse<MyBalanceBean>> queryBalance(@Field("customerId") String customerId);

    /**
     * The four recharge methods share one path and the same customerId, amount and payType fields.
     * They differ only in the type the reply data is bound to; this one keeps it as a String.
     */
    @FormUrlEncoded
    @POST("alipay/recharge")
    Observable<BaseResponse<String>> createRecharge(@Field("customerId") String customerId, @Field("amount") String amount,
                                                               @Field("payType") String payType);

    /**
     * Same request as createRecharge, but the data is bound to PayWxInfo.
     */
    @FormUrlEncoded
    @POST("alipay/recharge")
    Observable<BaseResponse<PayWxInfo>> createWxRecharge(@Field("customerId") String customerId, @Field("amount") String amount,
                                                                    @Field("payType") String payType);

    /**
     * Same request again, with the data bound to YlAlipayInfo.
     */
    @FormUrlEncoded
    @POST("alipay/recharge")
    Observable<BaseResponse<YlAlipayInfo>> createAlipayRecharge(@Field("customerId") String customerId, @Field("amount") String amount,
                                                                       @Field("payType") String payType);

    /**
     * Same request again, with the data bound to YlYsfInfo.
     */
    @FormUrlEncoded
    @POST("alipay/recharge")
    Observable<BaseResponse<YlYsfInfo>> createYsfRecharge(@Field("customerId") String customerId, @Field("amount") String amount,
                                                                     @Field("payType") String payType);

    /**
     * The answer arrives as a String, not a Boolean, so the caller compares its value.
     */
    @FormUrlEncoded
    @POST("alipay/isFristRecharge")
    Observable<BaseResponse<String>> isFirstRecharge(@Field("customerId") String customerId);

    /**
     * The receive switch check also yields a String for the given customerId.
     */
    @FormUrlEncoded
    @POST("skill/checkReceiveSwitch")
    Observable<BaseResponse<String>> checkReceiveSwitch(@Field("customerId") String customerId);

    /**
     * The older first-page skill path, with the same field and result type as
     * getFirstPageSkillsNew.
     */
    @FormUrlEncoded
    @POST("skill/getFirstPageSkillinfo")
    Observable<BaseResponse<List<CategoryBean>>> getFirstPageSkills(@Field("customerId") String customerId);

    /**
     * Recharge options are filtered by the osPlatform form field and returned as a list.
     */
    @FormUrlEncoded
    @POST("recharge/config")
    Observable<BaseResponse<List<RechargeConfigBean>>> getRechargeConfigs(@Field("osPlatform") String osPlatform);


    /**
     * Unmarked body call returning RufundCancelBean.
     */
    @POST("order/refund/cancel")
    Observable<BaseResponse<RufundCancelBean>> cancelRefund(@Body RequestBody body);

    /**
     * Unmarked body call returning RufundRefuseBean.
     */
    @POST("order/refund/refuse")
    Observable<BaseResponse<RufundRefuseBean>> refuseRefund(@Body RequestBody body);

    /**
     * Unmarked body call returning RufundApplyBean.
     */
    @POST("order/refund/apply")
    Observable<BaseResponse<RufundApplyBean>> requestRefund(@Body RequestBody body);

    /**
     * Takes no parameter, so Retrofit posts an empty body; the reasons come back as plain strings.
     */
    @POST("order/queryRefundReason")
    Observable<BaseResponse<List<String>>> getRefundReasons();

    //----------message----------

    @POST("newOrder/msgOrderList")
    Observable<BaseResponse<List<MsgOrderBean>>> getMsgOrders(@Body RequestBody body);

    /**
     * Posts to the v2 skill path with an unmarked body and reads an UpdateResult.
     */
    @POST("skill/v2/updateSkillInfo")
    Observable<BaseResponse<UpdateResult>> updateSkillInfo(@Body RequestBody body);

    /********订单详情评价查询*************/
    @FormUrlEncoded
    @POST("order/orderEvaluation")
    Observable<BaseResponse<CommentBean>> getOrderEvaluation(@Field("orderId") String orderId);

    /**
     * labelIds is declared three times, so Retrofit adds one labelIds pair per non-null argument
     * in parameter order, and the server sees a repeated field. Passing null for a slot leaves
     * that pair out. The isAttention argument is sent under the name attentionFlag.
     */
    @FormUrlEncoded
    @POST("order/orderEvaluationSubmit")
    Observable<BaseResponse<BaseResponse>> submitOrderEvaluation(@Field("orderId") String orderId, @Field("customerId") String customerId, @Field("evaluateStart") String evaluateStart,
                                                                 @Field("evaluateContent") String evaluateContent, @Field("labelIds") String labelIds, @Field("labelIds") String labelIds1,
                                                                 @Field("labelIds") String labelIds2, @Field("attentionFlag") String isAttention);

    /**
     * Marked body call whose reply data is a String.
     */
    @Encrypted
    @POST("newOrder/receive8MinNotifyDv")
    Observable<BaseResponse<String>> notifyOrderReceive8Min(@Body RequestBody body);

    /**
     * Product display for the receiving zone, parsed into OrderDisplayBean.
     */
    @Encrypted
    @POST("newOrder/dvProduct")
    Observable<BaseResponse<OrderDisplayBean>> getDvProduct(@Body RequestBody body);

    //----------names the screens call----------

    @FormUrlEncoded
    @POST("skill/getSkillCategoryList")
    Observable<BaseResponse<List<CategoryBean>>> getCategoryList(@Field("pageIndex") String pageIndex);

    /**
     * The text the server keeps under a code, e.g. a notice to show.
     */
    @FormUrlEncoded
    @POST("barrage/getTextByCode")
    Observable<BaseResponse<String>> getText(@Field("code") String code);

    /**
     * A generic status update that returns the same ReceiverOrderBean as the dedicated start,
     * cancel and finish calls.
     */
    @Encrypted
    @POST("newOrder/updateOrderStatus")
    Observable<BaseResponse<ReceiverOrderBean>> updateOrderStatus(@Body RequestBody body);

    //----------order lobby and matched calls----------

    @Encrypted
    @POST("newOrder/lobby/switch")
    Observable<BaseResponse<Boolean>> getLobbySwitch(@Body RequestBody body);

    /**
     * The lobby list is parsed into a single MsgOrderLobbyBean rather than a bare list.
     */
    @Encrypted
    @POST("newOrder/lobby/list")
    Observable<BaseResponse<MsgOrderLobbyBean>> getLobbyList(@Body RequestBody body);

    /**
     * The grab check returns an Integer code, which the caller reads before calling
     * grabLobbyOrder.
     */
    @Encrypted
    @POST("newOrder/lobby/checkGrab")
    Observable<BaseResponse<Integer>> checkLobbyGrab(@Body RequestBody body);

    /**
     * Grabbing a lobby order returns MakeOrderBean, the same type as startMatchOrder.
     */
    @Encrypted
    @POST("newOrder/lobby/grab")
    Observable<BaseResponse<MakeOrderBean>> grabLobbyOrder(@Body RequestBody body);

    /**
     * The data is declared as Object, so no bean is bound and the reply has no typed shape beyond
     * BaseResponse.
     */
    @Encrypted
    @POST("newOrder/match/callStatus")
    Observable<BaseResponse<Object>> reportMatchCallStatus(@Body RequestBody body);

    /**
     * Also declares Object data; only the BaseResponse wrapper is typed.
     */
    @Encrypted
    @POST("newOrder/match/confirmNotify")
    Observable<BaseResponse<Object>> confirmMatchNotify(@Body RequestBody body);

    /**
     * The match topic is parsed into MatchingTopicBean.
     */
    @Encrypted
    @POST("newOrder/match/topic")
    Observable<BaseResponse<MatchingTopicBean>> getMatchTopic(@Body RequestBody body);

    /**
     * The trial chat info for a match is parsed into TryChatBean.
     */
    @Encrypted
    @POST("newOrder/match/tryChat")
    Observable<BaseResponse<TryChatBean>> getMatchTryChat(@Body RequestBody body);

    /**
     * Starting a match yields MakeOrderBean, as grabLobbyOrder does.
     */
    @Encrypted
    @POST("newOrder/match/start")
    Observable<BaseResponse<MakeOrderBean>> startMatchOrder(@Body RequestBody body);

    /**
     * Cancelling a match declares Object data, like the other match notifications.
     */
    @Encrypted
    @POST("newOrder/match/cancel")
    Observable<BaseResponse<Object>> cancelMatchOrder(@Body RequestBody body);
}
