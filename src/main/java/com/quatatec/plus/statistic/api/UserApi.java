/*
 * Declares the app's user-account calls as a Retrofit service, with one abstract method per server
 * path that Retrofit turns into a request when it builds a proxy of the interface. Methods marked
 * @FormUrlEncoded send their @Field arguments as form pairs. The other POSTs send a caller-built
 * RequestBody or MultipartBody, or nothing at all. The @GET methods carry no body, and only
 * vcar/info puts its argument in the query string. Every call returns an RxJava Observable of
 * BaseResponse, so nothing is sent until a subscriber attaches, and each subscription sends its
 * own request. The interface keeps no state. Several paths are declared more than once, and the
 * declared reply type then decides how the shared reply is parsed.
 */
package com.quatatec.plus.statistic.api;

import com.cybetra.yami.ui.home.bean.CategoryBean;
import java.util.Map;
import com.cybetra.yami.ui.home.bean.OnlineStatusBean;
import com.cybetra.yami.ui.payorder.bean.TimeStamp;
import com.quatatec.lib_component_canvas.messages.vo.FollowStatus;
import com.quatatec.plus.statistic.annotation.Encrypted;
import com.cybetra.yami.common.base.BaseBean;
import com.cybetra.yami.common.base.BaseResponse;
import com.cybetra.yami.ui.chatroom.model.JumpStatusBean;
import com.cybetra.yami.ui.chatroom.model.WeddingWordsBean;
import com.cybetra.yami.ui.home.bean.AppVersion;
import com.cybetra.yami.ui.home.bean.CustomerCenterBean;
import com.cybetra.yami.ui.home.bean.CustomerHomeBean;
import com.cybetra.yami.ui.home.bean.DavListInfoBean;
import com.cybetra.yami.ui.home.bean.FocusBean;
import com.cybetra.yami.ui.home.bean.JuBaoBean;
import com.cybetra.yami.ui.home.bean.LiveCategoryBean;
import com.cybetra.yami.ui.home.bean.LiveRoomBean;
import com.cybetra.yami.ui.home.bean.NewUserGiftPackageBean;
import com.cybetra.yami.ui.home.bean.SearchRecommendBean;
import com.cybetra.yami.ui.home.bean.SearchUserListBean;
import com.cybetra.yami.ui.home.bean.SearchWordsBean;
import com.cybetra.yami.ui.home.bean.SkillParamInfoBean;
import com.cybetra.yami.ui.home.bean.SystemMessagePopupBean;
import com.cybetra.yami.ui.home.bean.TongLianRule;
import com.cybetra.yami.ui.home.bean.UserCardBean;
import com.cybetra.yami.ui.live.model.ChatRoomNamingBean;
import com.cybetra.yami.ui.live.model.TailLightVO;
import com.cybetra.yami.ui.msg.bean.AttentionStatus;
import com.cybetra.yami.ui.msg.bean.BespokeMsgBean;
import com.cybetra.yami.ui.msg.bean.BlackListBean;
import com.cybetra.yami.ui.msg.bean.RelationBean;
import com.cybetra.yami.ui.msg.bean.SysMessage;
import com.cybetra.yami.ui.payorder.bean.DictionaryNewBean;
import com.cybetra.yami.ui.payorder.bean.GameResConfigBean;
import com.cybetra.yami.ui.payorder.bean.PaySwitchBean;
import com.cybetra.yami.ui.payorder.bean.RefundReasonBean;
import com.cybetra.yami.ui.user.bean.AppTabBean;
import com.cybetra.yami.ui.user.bean.AttentionAndFansBean;
import com.cybetra.yami.ui.user.bean.CarDetailBean;
import com.cybetra.yami.ui.user.bean.ChatLimitBean;
import com.cybetra.yami.ui.user.bean.CustomerLevelBean;
import com.cybetra.yami.ui.user.bean.HiderPermissionConfigBean;
import com.cybetra.yami.ui.user.bean.HobbyTag;
import com.cybetra.yami.ui.user.bean.LoginDeviceProbing;
import com.cybetra.yami.ui.user.bean.MyDressListBean;
import com.cybetra.yami.ui.user.bean.MyLiveCollectBaseBean;
import com.cybetra.yami.ui.user.bean.MySkillInfoBean;
import com.cybetra.yami.ui.user.bean.NewUsercheckSessionBean;
import com.cybetra.yami.ui.user.bean.PhoneBean;
import com.cybetra.yami.ui.user.bean.SkillAvatarAndSampleAvatarBean;
import com.cybetra.yami.ui.user.bean.User;
import com.cybetra.yami.ui.user.bean.UserAvatarPendantBean;
import com.cybetra.yami.ui.user.bean.UserEditInfo;
import com.cybetra.yami.ui.user.bean.UserIdBean;
import com.cybetra.yami.ui.user.bean.UserRCheckResultBean;
import com.cybetra.yami.ui.user.bean.UserSkillInfoBean;
import com.cybetra.yami.ui.user.bean.UserSkillMessageInfoBean;
import com.cybetra.yami.ui.user.bean.UserVcarBean;
import com.cybetra.yami.ui.user.bean.UserVoiceTask;
import com.cybetra.yami.ui.user.dto.MyTrackDTO;
import com.cybetra.yami.ui.user.dto.UserAccessAttrDTO;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.Observable;

/**
 * Relative paths below resolve against the base URL of the Retrofit instance that creates this
 * proxy, and a path starting with '/' replaces that base URL's path instead of extending it.
 * Returning Observable needs an RxJava 2 call adapter registered on that instance, because
 * Retrofit on its own returns only Call.
 */
public interface UserApi {
    /**
     * sex is a primitive int, so it is always on the form, 0 included. A null String argument is
     * left out of the form rather than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("user/setHeardUrl")
    Observable<BaseResponse<BaseBean>> updateProfile(
            @Field("customerId") String customerId,
            @Field("tel") String tel,
            @Field("nickName") String nickName,
            @Field("headPortraitUrl") String headPortraitUrl,
            @Field("sex") int sex
    );

    /**
     * The raw BaseResponse gives the converter no payload type, so callers get the envelope
     * without a typed data field. bindPhoneNumber reaches a different path with a prebuilt body.
     */
    @FormUrlEncoded
    @POST("user/bindPhone")
    Observable<BaseResponse> bindPhone(
            @Field("tel") String tel,
            @Field("qqOpenId") String qqOpenId,
            @Field("wechatOpenId") String wechatOpenId,
            @Field("verifyCode") String verifyCode,
            @Field("codeType") String codeType
    );

    @Encrypted
    @POST("user/phone/bind")
    Observable<BaseResponse> bindPhoneNumber(@Body RequestBody body);

    /**
     * Shares user/regUserExist with checkNickNameExists and checkAccount. scource is an int here
     * but a String in the login calls, and both end up as the same digits on the form: 1 goes out
     * as scource=1.
     */
    @FormUrlEncoded
    @POST("user/regUserExist")
    Observable<BaseResponse<String>> checkUserRegistered(
            @Field("tel") String tel,
            @Field("wechatOpenId") String wechatOpenId,
            @Field("qqOpenId") String qqOpenId,
            @Field("microblogOpenId") String microblogOpenId,
            @Field("nickName") String nickName,
            @Field("scource") int scource
    );

    /**
     * Sends the password together with the login device id. The reply arrives as a
     * LoginDeviceProbing bean instead of a login, so this call can run before loginUser.
     */
    @FormUrlEncoded
    @POST("user/loginDeviceProbing")
    Observable<BaseResponse<LoginDeviceProbing>> probeLoginDevice(
            @Field("tel") String tel,
            @Field("qqOpenId") String qqOpenId,
            @Field("wechatOpenId") String wechatOpenId,
            @Field("passWord") String passWord,
            @Field("loginDeviceId") String loginDeviceId,
            @Field("scource") String scource
    );

    /**
     * Posts verifyCode and codeType. resetPasswordByCustomer posts to the same user/setPwd without
     * those two fields, so the server can tell the two uses apart only by which fields are
     * present.
     */
    @FormUrlEncoded
    @POST("user/setPwd")
    Observable<BaseResponse<BaseBean>> setPassword(
            @Field("tel") String tel,
            @Field("passWord") String passWord,
            @Field("verifyCode") String verifyCode,
            @Field("codeType") String codeType,
            @Field("customerId") String customerId,
            @Field("deviceNo") String deviceNo,
            @Field("phoneType") String phoneType
    );

    /**
     * All eight arguments are Strings. Swapping two of them, such as phoneType and deviceType,
     * still compiles and sends the values under the wrong names.
     */
    @FormUrlEncoded
    @POST("user/deviceCheckVeryCode")
    Observable<BaseResponse> verifyDeviceCode(
            @Field("tel") String tel,
            @Field("loginDeviceId") String loginDeviceId,
            @Field("phoneType") String phoneType,
            @Field("deviceType") String deviceType,
            @Field("systemDevice") String systemDevice,
            @Field("customerId") String customerId,
            @Field("verifyCode") String verifyCode,
            @Field("codeType") String codeType
    );
    /**
     * One of two declarations of user/login. This one sends password, open ids and device facts
     * but no tel, while phoneCodeLogin sends tel and check. The thirteen parameters are all
     * Strings, so argument order at each call site must follow this list exactly.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<BaseResponse<User>> loginUser(
            @Field("passWord") String passWord,
            @Field("wechatOpenId") String wechatOpenId,
            @Field("qqOpenId") String qqOpenId,
            @Field("microblogOpenId") String microblogOpenId,
            @Field("verifyCode") String verifyCode,
            @Field("codeType") String codeType,
            @Field("gtClientId") String gtClientId,
            @Field("scource") String scource,
            @Field("systemDevice") String systemDevice,
            @Field("loginDeviceId") String loginDeviceId,
            @Field("deviceNo") String deviceNo,
            @Field("loginAppVersion") String loginAppVersion,
            @Field("appVersion") String appVersion
    );

    /**
     * Every parameter is a String, so a misplaced argument compiles and is sent under another
     * field name. Paired fields such as appVersion and loginAppVersion, ip and loginIp, or
     * phoneType and loginPhoneType are separate pairs, and each has to be passed on its own. A
     * null is simply dropped from the form.
     */
    @FormUrlEncoded
    @POST("user/quickRegisterOrLogin")
    Observable<BaseResponse<User>> quickRegisterOrLogin(
            @Field("appId") String appId,
            @Field("scource") String scource,
            @Field("systemDevice") String systemDevice,
            @Field("loginDeviceId") String loginDeviceId,
            @Field("deviceNo") String deviceNo,
            @Field("loginAppVersion") String loginAppVersion,
            @Field("appVersion") String appVersion,
            @Field("phoneType") String phoneType,
            @Field("appChannelName") String appChannelName,
            @Field("ip") String ip,
            @Field("loginAppChannelName") String loginAppChannelName,
            @Field("loginIp") String loginIp,
            @Field("loginPhoneType") String loginPhoneType,
            @Field("tel") String tel,
            @Field("wechatOpenId") String wechatOpenId,
            @Field("qqOpenId") String qqOpenId,
            @Field("microblogOpenId") String microblogOpenId,
            @Field("verifyCode") String verifyCode,
            @Field("codeType") String codeType,
            @Field("heardUrl") String heardUrl,
            @Field("nickName") String nickName,
            @Field("deviceId") String deviceId,
            @Field("gtClientId") String gtClientId,
            @Field("loginSessionId") String loginSessionId,
            @Field("bindFlag") String bindFlag,
            @Field("customerId") String customerId,
            @Field("imei") String imei,
            @Field("androidId") String androidId,
            @Field("installtionId") String installtionId,
            @Field("oaid") String oaid,
            @Field("check") String check,
            @Field("appKey") String appKey,
            @Field("token") String token
    );

    /**
     * viewCustomerId is the profile being looked at and loginCustomerId the signed-in viewer.
     * Passing them reversed still returns a card, but for the wrong person.
     */
    @FormUrlEncoded
    @POST("user/usercard")
    Observable<BaseResponse<UserCardBean>> queryUserCard(@Field("viewCustomerId") String viewCustomerId, @Field("loginCustomerId") String loginCustomerId);

    /**
     * Declared with the raw BaseResponse, so only the envelope is typed.
     */
    @FormUrlEncoded
    @POST("user/loginout")
    Observable<BaseResponse> logout(@Field("customerId") String customerId);

    /**
     * Returns the same CustomerLevelBean type as queryAnchorLevel, which reads user/anchorLevel
     * from a JSON body instead of a form field.
     */
    @FormUrlEncoded
    @POST("user/customerLevel")
    Observable<BaseResponse<CustomerLevelBean>> queryCustomerLevel(@Field("customerId") String customerId);

    /**
     * The List of imgUrls becomes one form pair per non-null item under the same key, so ["a","b"]
     * is sent as imgUrls=a&imgUrls=b. An empty list adds no imgUrls pair at all.
     */
    @FormUrlEncoded
    @POST("delate/insertDelate")
    Observable<BaseResponse> insertReport(
            @Field("delateId") String delateId,
            @Field("customerId") String customerId,
            @Field("delateCustId") String delateCustId,
            @Field("otherReason") String otherReason,
            @Field("imgUrls") List<String> imgUrls
    );

    /**
     * 举报原因
     */
    @FormUrlEncoded
    @POST("delate/getAllDelate")
    Observable<BaseResponse<List<JuBaoBean>>> queryAllReports(@Field("customerId") String customerId);

    @POST("file/uploadFiles")
    Observable<BaseResponse<List<String>>> uploadFiles(@Body MultipartBody files);

    /**
     * A body-based counterpart of the form call updateProfile on user/setHeardUrl. The field
     * layout comes entirely from the caller's RequestBody.
     */
    @POST("user/setHeardUrl2")
    Observable<BaseResponse<BaseBean>> setHeadUrlV2(@Body RequestBody body);

    /**
     * dict/queryDictionaryListByCode serves six methods in this interface, and the code in the
     * body picks the dictionary. The Java return type alone decides which bean the converter
     * fills, so a body asking for another code through this method is still parsed as
     * PaySwitchBean.
     */
    @Encrypted
    @POST("dict/queryDictionaryListByCode")
    Observable<BaseResponse<PaySwitchBean>> queryPaySwitchDict(@Body RequestBody body);

    /**
     * Same path, marker and types as queryRefundReasonsByCode, so either method can be called for
     * refund reasons.
     */
    @Encrypted
    @POST("dict/queryDictionaryListByCode")
    Observable<BaseResponse<RefundReasonBean>> queryRefundReasons(@Body RequestBody body);

    /**
     * The reply is a plain list of strings rather than beans.
     */
    @POST("popup/welcomeInfos")
    Observable<BaseResponse<List<String>>> queryWelcomeInfos(@Body RequestBody body);

    /**
     * Takes no argument, so the POST goes out with an empty body.
     */
    @POST("popup/info")
    Observable<BaseResponse<SystemMessagePopupBean>> querySystemPopup();

    /**
     * The configuration arrives as one String, and the caller is left to parse it.
     */
    @POST("sys/core/config")
    Observable<BaseResponse<String>> querySysCoreConfig(@Body RequestBody body);

    /**
     * Encrypted-marked like most of the body calls that return lists for the home screens.
     */
    @Encrypted
    @POST("sys/app-tabs")
    Observable<BaseResponse<List<AppTabBean>>> queryAppTabs(@Body RequestBody body);

    /**
     * Three form fields are sent, and a null one is omitted.
     */
    @FormUrlEncoded
    @POST("user/repairCode")
    Observable<BaseResponse> repairAccountCode(@Field("photo") String photo, @Field("nickName") String nickName, @Field("customerId") String customerId);

    /**
     * Returns LiveRoomBean items, the same type used for live rooms elsewhere in the app.
     */
    @Encrypted
    @POST("appHome/anchorGuideInfo")
    Observable<BaseResponse<List<LiveRoomBean>>> queryAnchorGuideInfo(@Body RequestBody body);

    /**
     * 记录点击
     */
    @FormUrlEncoded
    @POST("user/guidanceRecord")
    Observable<BaseResponse<Boolean>> recordGuidance(@Field("customerId") String customerId, @Field("scene") String scene, @Field("businessType") int vt);

    /**
     * 查询系统消息
     *
     * @param customerId
     * @param messageType
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("internal/messages")
    Observable<BaseResponse<List<SysMessage>>> queryInternalMessages(@Field("customerId") String customerId,
                                                                     @Field("messageType") String messageType,
                                                                     @Field("page") int page,
                                                                     @Field("pageSize") int pageSize);

    /**
     * 判断昵称是否存在
     *
     * @param nickName
     * @return
     */
    @FormUrlEncoded
    @POST("user/regUserExist")
    Observable<BaseResponse<String>> checkNickNameExists(@Field("nickName") String nickName);

    /**
     * The reply is a bare String, so any count or flag in it has to be read by the caller.
     */
    @Encrypted
    @POST("personInfo/judgeCreNum")
    Observable<BaseResponse<String>> checkCreateNumber(@Body RequestBody body);

    /**
     * customerId is a boxed Long here, so a null leaves the field off the form. The primitive long
     * in queryUserVoiceTasks is always sent, 0 included.
     */
    @FormUrlEncoded
    @POST("user/customerCenter")
    Observable<BaseResponse<CustomerCenterBean>> queryCustomerCenter(@Field("customerId") Long customerId
    );

    /**
     * shareType is a primitive int and always goes out, so a caller without a share source still
     * has to pass some number.
     */
    @FormUrlEncoded
    @POST("user/customerHome")
    Observable<BaseResponse<CustomerHomeBean>> queryCustomerHome(@Field("viewCustomerId") String viewCustomerId,
                                                                 @Field("loginCustomerId") String loginCustomerId,
                                                                 @Field("shareType") int shareType);

    /**
     * Shares the User reply type with the login calls, so the same bean is filled by each of them.
     */
    @POST("user/queryUserInfo")
    Observable<BaseResponse<User>> queryUserInfo(@Body RequestBody body);

    /**
     * The primitive long customerId is sent as decimal digits, for example 42 becomes
     * customerId=42.
     */
    @FormUrlEncoded
    @POST("user/item")
    Observable<BaseResponse<List<UserVoiceTask>>> queryUserVoiceTasks(@Field("customerId") long customerId);

    /**
     * time is a primitive long and always sent, along with pageIndex and pageSize. Passing
     * pageIndex 2 and pageSize 20 yields pageIndex=2&pageSize=20 on the form.
     */
    @FormUrlEncoded
    @POST("account/info/recentVisit")
    Observable<BaseResponse<UserAccessAttrDTO>> queryRecentVisitors(@Field("customerId") long customerId,
                                                                   @Field("pageIndex") int pageIndex,
                                                                   @Field("pageSize") int pageSize,
                                                                   @Field("time") long time);

    /**
     * Pages by page and pageSize. queryAttentionFansByAppId below posts to the same path with
     * fansAppId instead of paging fields.
     */
    @FormUrlEncoded
    @POST("account/info/queryAttentionFansList")
    Observable<BaseResponse<List<AttentionAndFansBean>>> queryAttentionFans(
            @Field("customerId") String customerId,
            @Field("type") String type,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    /**
     * Same path and reply type as queryAttentionFans, but it sends no page or pageSize fields.
     */
    @FormUrlEncoded
    @POST("account/info/queryAttentionFansList")
    Observable<BaseResponse<List<AttentionAndFansBean>>> queryAttentionFansByAppId(
            @Field("customerId") String customerId,
            @Field("type") String type,
            @Field("fansAppId") String fansAppId);

    /**
     * A single path handles both adding and cancelling, chosen by the type string. The resulting
     * FocusBean is returned for either case.
     */
    @FormUrlEncoded
    @POST("account/info/addOrCancelFans")
    Observable<BaseResponse<FocusBean>> addOrCancelFans(@Field("type") String type,
                                                        @Field("fansId") String fansId,
                                                        @Field("attendedId") String attendedId);

    /**
     * A form counterpart of checkRelation, with both sides given as form fields.
     */
    @FormUrlEncoded
    @POST("account/info/checkEachAttention")
    Observable<BaseResponse<AttentionStatus>> checkEachAttention(@Field("fansId") String fansId, @Field("attendedId") String attendedId);

    /**
     * Everything is in the caller's body, and the reply is a RelationBean rather than
     * AttentionStatus.
     */
    @Encrypted
    @POST("user/checkRelation")
    Observable<BaseResponse<RelationBean>> checkRelation(@Body RequestBody body);

    /**
     * Shares MyLiveCollectBaseBean with queryMyAttentionNotLive and getRecommendList, so one
     * adapter can render all three replies.
     */
    @POST("account/info/myAttentionLiveYW")
    Observable<BaseResponse<MyLiveCollectBaseBean>> queryMyAttentionLive(@Body RequestBody body);

    /**
     * Differs from queryMyAttentionLive only in path, with the same body shape left to the caller.
     */
    @POST("account/info/myAttentionNoLiveYW")
    Observable<BaseResponse<MyLiveCollectBaseBean>> queryMyAttentionNotLive(@Body RequestBody body);

    /**
     * Search results come back as a SearchUserListBean, and the query terms travel in the body.
     */
    @Encrypted
    @POST("account/info/searchColligate")
    Observable<BaseResponse<SearchUserListBean>> searchUsers(@Body RequestBody body);

    /**
     * Same encrypted body style as searchUsers, but the reply is a SearchRecommendBean.
     */
    @Encrypted
    @POST("account/info/searchRecommendPage")
    Observable<BaseResponse<SearchRecommendBean>> searchRecommendPage(@Body RequestBody body);

    /**
     * Returns the default search words as a SearchWordsBean.
     */
    @Encrypted
    @POST("account/info/searchDefaultWord")
    Observable<BaseResponse<SearchWordsBean>> searchDefaultWord(@Body RequestBody body);

    /**
     * wechatUnionId is sent next to wechatOpenId. Either one may be null, and it is then left off
     * the form.
     */
    @FormUrlEncoded
    @POST("user/bindVXorQQ")
    Observable<BaseResponse> bindWechatQq(
            @Field("customerId") String customerId,
            @Field("qqOpenId") String qqOpenId,
            @Field("wechatOpenId") String wechatOpenId,
            @Field("wechatUnionId") String wechatUnionId,
            @Field("scource") String scource
    );

    /**
     * Returns the same AttentionAndFansBean list type as the form-based follow queries.
     */
    @POST("account/info/attention/friends")
    Observable<BaseResponse<List<AttentionAndFansBean>>> queryAttentionFriends(@Body RequestBody body);

    @POST("skill/info")
    Observable<BaseResponse<UserSkillInfoBean>> querySkillInfo(@Body RequestBody body);

    /**
     * Reads the parameters that updateSkillParam writes.
     */
    @POST("skill/param/info")
    Observable<BaseResponse<SkillParamInfoBean>> querySkillParamInfo(@Body RequestBody body);

    /**
     * @param body
     * @return
     */
    @POST("skill/param/update")
    Observable<BaseResponse<String>> updateSkillParam(@Body RequestBody body);

    /**
     * querySkillMessages and markSkillMessagesRead share one reply type, so a caller can refresh
     * its list from either reply.
     */
    @POST("skill/message/list")
    Observable<BaseResponse<UserSkillMessageInfoBean>> querySkillMessages(@Body RequestBody body);

    /**
     * Marks messages read, yet returns a full UserSkillMessageInfoBean like the list call.
     */
    @POST("skill/message/read")
    Observable<BaseResponse<UserSkillMessageInfoBean>> markSkillMessagesRead(@Body RequestBody body);

    /**
     * A single form field, customerId.
     */
    @FormUrlEncoded
    @POST("account/info/mySkillList")
    Observable<BaseResponse<MySkillInfoBean>> queryMySkillList(@Field("customerId") String customerId);

    /**
     * pageSize and pageIndex are Strings here instead of ints, and they sit apart with skillItemId
     * between them, so swapping them still compiles.
     */
    @FormUrlEncoded
    @POST("daVList/getDaVListByType")
    Observable<BaseResponse<List<DavListInfoBean>>> queryDaVListByType(@Field("pageSize") String pageSize,
                                                                       @Field("skillItemId") String skillItemId,
                                                                       @Field("pageIndex") String pageIndex,
                                                                       @Field("type") String type);

    /**
     * Takes the same two fields as querySkillDetailById, and only the path differs.
     */
    @FormUrlEncoded
    @POST("daVList/getSkillDetailList")
    Observable<BaseResponse<List<DavListInfoBean>>> querySkillDetailList(@Field("customerId") String customerId, @Field("skillItemId") String skillItemId);

    /**
     * Same parameters and reply type as querySkillDetailList.
     */
    @FormUrlEncoded
    @POST("daVList/getSkillDetailById")
    Observable<BaseResponse<List<DavListInfoBean>>> querySkillDetailById(@Field("customerId") String customerId, @Field("skillItemId") String skillItemId);

    /**
     * A single customerId field is sent.
     */
    @FormUrlEncoded
    @POST("userMessage/getBookingMessage")
    Observable<BaseResponse<List<BespokeMsgBean>>> queryBookingMessages(@Field("customerId") String customerId);

    /**
     * priceUnitTimeCount and priceUnit are Strings, so any number formatting happens in the caller
     * before the call.
     */
    @FormUrlEncoded
    @POST("userMessage/saveBookingMessage")
    Observable<BaseResponse<String>> saveBookingMessage(@Field("customerId") String customerId,
                                                        @Field("receiverId") String receiverId,
                                                        @Field("title") String title,
                                                        @Field("priceUnitTimeCount") String priceUnitTimeCount,
                                                        @Field("priceUnit") String priceUnit);


    /**
     * @param tel
     * @param passWord
     * @param customerId
     * @param deviceNo
     * @param phoneType
     * @return
     */
    @FormUrlEncoded
    @POST("user/setPwd")
    Observable<BaseResponse<BaseBean>> resetPasswordByCustomer(
            @Field("tel") String tel,
            @Field("passWord") String passWord,
            @Field("customerId") String customerId,
            @Field("deviceNo") String deviceNo,
            @Field("phoneType") String phoneType
    );

    /**
     * The caller builds the JSON body.
     */
    @POST("taillight/customer/query")
    Observable<BaseResponse<List<TailLightVO>>> queryTailLights(@Body RequestBody body);

    /**
     * @param body
     * @return
     */
    @Encrypted
    @POST("user/anchorLevel")
    Observable<BaseResponse<CustomerLevelBean>> queryAnchorLevel(@Body RequestBody body);


    /**
     * No body and no parameters, so the server has to identify the user by some other means than
     * this call's arguments.
     */
    @POST("newcomerPackage/query")
    Observable<BaseResponse<NewUserGiftPackageBean>> queryNewcomerPackage();

    /**
     * @param body
     * @return
     */
    @POST("taillight/wearing/operator")
    Observable<BaseResponse<String>> operateTailLightWearing(@Body RequestBody body);

    /**
     * 记录足迹
     *
     * @param body
     * @return
     */

    @Encrypted
    @POST("account/info/saveFootmark")
    Observable<BaseResponse<String>> saveFootmark(@Body RequestBody body);

    /**
     * Takes the same body style and String reply as saveFootmark.
     */
    @Encrypted
    @POST("account/info/deleteFootmark")
    Observable<BaseResponse<String>> deleteFootmark(@Body RequestBody body);

    /**
     * Object as the payload type leaves the data field untyped for the converter.
     */
    @POST("newcomerPackage/draw")
    Observable<BaseResponse<Object>> drawNewcomerPackage();

    /**
     * 查询用户id
     *
     * @param body
     * @return
     */
    @POST("user/entrance/uid")
    Observable<BaseResponse<UserIdBean>> queryUserId(@Body RequestBody body);

    /**
     * 获取相册数据
     *
     * @return
     */
    @POST("/qyuserwar/skill/skillPhoto")
    Observable<BaseResponse<SkillAvatarAndSampleAvatarBean>> fetchSkillPhotos();

    /**
     * Returns a ChatLimitBean parsed from the JSON reply.
     */
    @POST("toggle/acquireChatLimit")
    Observable<BaseResponse<ChatLimitBean>> queryChatLimit(@Body RequestBody body);

    /**
     * 根据id查询语聊房命名
     *
     * @param body
     * @return
     */
    @POST("user/queryByAppId")
    Observable<BaseResponse<ChatRoomNamingBean>> queryNamingByAppId(@Body RequestBody body);

    /**
     * Encrypted-marked, while queryArtPublishAbility just below is not.
     */
    @Encrypted
    @POST("personInfo/ArtRealNameAuth")
    Observable<BaseResponse<String>> artRealNameAuth(@Body RequestBody body);

    @POST("personInfo/queryArtPublishAbility")
    Observable<BaseResponse<String>> queryArtPublishAbility(@Body RequestBody body);

    /**
     * 检测是否真实
     *
     * @param body
     * @return
     */
    @Encrypted
    @POST("certify/manualCertify")
    Observable<BaseResponse<String>> manualCertify(@Body RequestBody body);

    /**
     * Same shape as manualCertify: an encrypted body and a String reply.
     */
    @Encrypted
    @POST("certify/aliCertify")
    Observable<BaseResponse<String>> aliCertify(@Body RequestBody body);

    /**
     * The reply is a String, not a Boolean, so the caller compares text.
     */
    @Encrypted
    @POST("blacklist/isBlack")
    Observable<BaseResponse<String>> checkBlacklisted(@Body RequestBody body);

    /**
     * Raw BaseResponse: only the envelope is typed.
     */
    @Encrypted
    @POST("blacklist/add")
    Observable<BaseResponse> addToBlacklist(@Body RequestBody body);

    /**
     * The list comes back wrapped in a BlackListBean.
     */
    @Encrypted
    @POST("blacklist/query")
    Observable<BaseResponse<BlackListBean>> queryBlacklist(@Body RequestBody body);

    /**
     * Mirror of addToBlacklist, with the same raw reply.
     */
    @Encrypted
    @POST("blacklist/remove")
    Observable<BaseResponse> removeFromBlacklist(@Body RequestBody body);

    /**
     * Returns a String reply parsed from the caller's encrypted body.
     */
    @Encrypted
    @POST("personInfo/banLogin")
    Observable<BaseResponse<String>> banLogin(@Body RequestBody body);

    @FormUrlEncoded
    @POST("user/checkSessionV2")
    Observable<BaseResponse<NewUsercheckSessionBean>> checkLoginSession(@Field("loginSessionId") String sessionId);

    /**
     * Returns a list of LiveCategoryBean.
     */
    @Encrypted
    @POST("appHome/getLiveTypeInfo")
    Observable<BaseResponse<List<LiveCategoryBean>>> queryLiveCategories(@Body RequestBody body);

    /**
     * Another reader of the shared dictionary path. The code in the body has to match
     * GameResConfigBean's shape, or the fields come back empty.
     */
    @Encrypted
    @POST("dict/queryDictionaryListByCode")
    Observable<BaseResponse<GameResConfigBean>> queryGameResConfig(@Body RequestBody body);

    /**
     * Reads what saveFootmark writes and deleteFootmark removes.
     */
    @Encrypted
    @POST("account/info/queryMyFootmark")
    Observable<BaseResponse<MyTrackDTO>> queryFootmarks(@Body RequestBody body);

    @FormUrlEncoded
    @POST("feedback/insertFeedBack")
    Observable<BaseResponse> submitFeedback(@Field("customerId") String customerId, @Field("feedBackContent") String contentBody, @Field("contactWay") String tel);

    /**
     * Returns the certification result as a UserRCheckResultBean.
     */
    @Encrypted
    @POST("certify/queryCertify")
    Observable<BaseResponse<UserRCheckResultBean>> queryCertifyResult(@Body RequestBody body);

    /**
     * The vehicle calls from here take plain JSON bodies.
     */
    @POST("vcar/queryVcar")
    Observable<BaseResponse<UserVcarBean>> queryVcar(@Body RequestBody body);

    /**
     * Declares ArrayList rather than List, so the converter fills that concrete class.
     */
    @POST("vcar/customer/carlist")
    Observable<BaseResponse<ArrayList<UserVcarBean>>> queryVcarList(@Body RequestBody body);

    /**
     * wearVcar and unwearVcar both reply with a Boolean.
     */
    @POST("vcar/customer/wear")
    Observable<BaseResponse<Boolean>> wearVcar(@Body RequestBody body);

    /**
     * The counterpart of wearVcar.
     */
    @POST("vcar/customer/unwear")
    Observable<BaseResponse<Boolean>> unwearVcar(@Body RequestBody body);

    /**
     * The star sign is sent as a String form field.
     */
    @FormUrlEncoded
    @POST("personalCenter/updateStarSign")
    Observable<BaseResponse> updateStarSign(@Field("customerId") String customerId, @Field("starSign") String starSign);

    /**
     * 更换头像
     *
     * @param customerId
     * @param headPortraitUrl
     * @return
     */
    @FormUrlEncoded
    @POST("personalCenter/updateHeadPortrait")
    Observable<BaseResponse<User>> updateHeadPortrait(@Field("customerId") String customerId, @Field("headPortraitUrl") String headPortraitUrl);

    /**
     * Returns one list of URL strings for the request in the body.
     */
    @Encrypted
    @POST("common/file/generateFileUrl")
    Observable<BaseResponse<List<String>>> generateFileUrls(@Body RequestBody body);

    /**
     * Body-based, unlike filterShumei below, which uses form fields.
     */
    @POST("shumei/active")
    Observable<BaseResponse<String>> activateShumei(@Body RequestBody body);

    /**
     * The Java name event_id is sent as eventId.
     */
    @FormUrlEncoded
    @POST("shumei/filter")
    Observable<BaseResponse<String>> filterShumei(@Field("eventId") String event_id, @Field("phone") String phone, @Field("tokenId") String tokenId);

    /**
     * The birthday is a String, so its date format is whatever the caller writes.
     */
    @FormUrlEncoded
    @POST("personalCenter/updateBirthday")
    Observable<BaseResponse> updateBirthday(@Field("customerId") String customerId, @Field("birthday") String birthday);

    /**
     * Unlike updateSignName, it returns the updated User.
     */
    @FormUrlEncoded
    @POST("personalCenter/updateNickName")
    Observable<BaseResponse<User>> updateNickName(
            @Field("customerId") String customerId,
            @Field("nickName") String nickName
    );

    /**
     * Raw BaseResponse: only the envelope is typed.
     */
    @FormUrlEncoded
    @POST("personalCenter/updateSignName")
    Observable<BaseResponse> updateSignName(@Field("customerId") String customerId, @Field("signName") String signName);

    /**
     * Returns a UserEditInfo bean for the given customerId.
     */
    @FormUrlEncoded
    @POST("personalCenter/queryUserEditInfo")
    Observable<BaseResponse<UserEditInfo>> queryUserEditInfo(@Field("customerId") String customerId);

    /**
     * Reads the interest list that saveInterest writes to.
     */
    @FormUrlEncoded
    @POST("personalCenter/queryInterestList")
    Observable<BaseResponse<List<HobbyTag>>> queryInterestList(@Field("customerId") String customerId);

    /**
     * interestId is a single String, so any list of several ids has to be joined by the caller.
     */
    @FormUrlEncoded
    @POST("account/info/saveInterest")
    Observable<BaseResponse> saveInterest(@Field("customerId") String customerId, @Field("interestId") String interestId);

    /**
     * queryBubbleList reuses the nested MyDressListBean.MyBubbleBean type from this reply.
     */
    @POST("personalCenter/myDress")
    Observable<BaseResponse<MyDressListBean>> queryMyDress(@Body RequestBody body);

    /**
     * Updates by customerId, while removeVoiceIdentificationCard removes by record id.
     */
    @FormUrlEncoded
    @POST("personalCenter/updateVoiceIdentificationCard")
    Observable<BaseResponse> updateVoiceIdentificationCard(@Field("customerId") String customerId, @Field("voiceIdentificationCard") String voiceIdentificationCard);

    /**
     * Keyed by the record id, not the customer.
     */
    @FormUrlEncoded
    @POST("personalCenter/removeVoiceIdentificationCard")
    Observable<BaseResponse> removeVoiceIdentificationCard(@Field("id") String id);

    /**
     * Same update-by-customer and remove-by-id split as the voice card.
     */
    @FormUrlEncoded
    @POST("personalCenter/updateAppearance")
    Observable<BaseResponse<String>> updateAppearance(@Field("customerId") String customerId, @Field("appearance") String appearance);

    /**
     * Raw reply, keyed by record id.
     */
    @FormUrlEncoded
    @POST("personalCenter/removeAppearance")
    Observable<BaseResponse> removeAppearance(@Field("id") String id);


    /**
     * A GET with no parameters.
     */
    @GET("invisible/config")
    Observable<BaseResponse<HiderPermissionConfigBean>> queryInvisibleConfig();

    /**
     * gender is a String here, while updateProfile sends sex as an int.
     */
    @FormUrlEncoded
    @POST("personalCenter/updateGender")
    Observable<BaseResponse> updateGender(@Field("customerId") String customerId, @Field("gender") String gender);


    /**
     * Duplicate of queryRefundReasons on the shared dictionary path.
     */
    @Encrypted
    @POST("dict/queryDictionaryListByCode")
    Observable<BaseResponse<RefundReasonBean>> queryRefundReasonsByCode(@Body RequestBody body);

    /**
     * Body-based, with a Boolean reply.
     */
    @POST("sys/unlogin/switch")
    Observable<BaseResponse<Boolean>> queryUnloginSwitch(@Body RequestBody body);

    /**
     * The body is empty and the reply is a Boolean.
     */
    @POST("invisible/status")
    Observable<BaseResponse<Boolean>> queryInvisibleStatus();

    /**
     * The reply is an Integer rather than a Boolean.
     */
    @POST("invisible/operator")
    Observable<BaseResponse<Integer>> operateInvisible(@Body RequestBody body);

    /**
     * Takes no arguments.
     */
    @POST("invisible/buy")
    Observable<BaseResponse<String>> buyInvisible();

    /**
     * Two form fields; a null one is omitted.
     */
    @FormUrlEncoded
    @POST("device/whitelist/saveDeviceWhitelist")
    Observable<BaseResponse> saveDeviceWhitelist(@Field("customerId") String customerId, @Field("deviceId") String deviceId);

    /**
     * The Java name customerId is sent as loginId.
     */
    @FormUrlEncoded
    @POST("device/whitelist/queryDeviceWhitelist")
    Observable<BaseResponse> queryDeviceWhitelist(@Field("loginId") String customerId, @Field("type") String deviceId);

    /**
     * appType and versionType are Strings on the form.
     */
    @FormUrlEncoded
    @POST("appVersion/query")
    Observable<BaseResponse<AppVersion>> queryAppVersion(@Field("appType") String appType, @Field("versionType") String versionType);

    /**
     * The Java name phone is sent as tel.
     */
    @FormUrlEncoded
    @POST("user/checkVerifyCode")
    Observable<BaseResponse> checkVerifyCode(@Field("tel") String phone, @Field("verifyCode") String verifyCode, @Field("codeType") String codeType);

    /**
     * Raw reply with a caller-built body.
     */
    @POST("certification/skillAudit")
    Observable<BaseResponse> submitSkillAudit(@Body RequestBody body);

    /**
     * Only customerId is sent.
     */
    @FormUrlEncoded
    @POST("user/submitApplyBigv")
    Observable<BaseResponse> submitBigvApplication(@Field("customerId") String customerId);

    /**
     * A GET with no parameters.
     */
    @GET("toggle/config")
    Observable<BaseResponse<JumpStatusBean>> queryToggleConfig();

    /**
     * Encrypted-marked even though it takes no body.
     */
    @Encrypted
    @POST("appHome/tlAppSwtich")
    Observable<BaseResponse<TongLianRule>> queryTongLianSwitch();

    /**
     * One of several readers of the shared dictionary path.
     */
    @Encrypted
    @POST("dict/queryDictionaryListByCode")
    Observable<BaseResponse<DictionaryNewBean>> queryDictionaryNew(@Body RequestBody body);

    /**
     * The Java name interviewer is sent as intervieweeId.
     */
    @FormUrlEncoded
    @POST("account/info/insertVisit")
    Observable<BaseResponse> insertVisit(@Field("visitorId") String visitorId, @Field("intervieweeId") String interviewer);

    /**
     * The leading '/' makes this path replace the base URL's path instead of being appended to it.
     */
    @POST("/qyuserwar/account/info/myFollow")
    Observable<BaseResponse<List<FollowStatus>>> queryMyFollows(@Body RequestBody body);

    /**
     * Shares the User type with the login calls.
     */
    @POST("user/userIntel")
    Observable<BaseResponse<User>> queryUserIntel(@Body RequestBody body);

    /**
     * The Java names phone and type are sent as tel and codeType.
     */
    @FormUrlEncoded
    @POST("user/getSmsCode")
    Observable<BaseResponse> requestSmsCode(@Field("tel") String phone, @Field("codeType") String type);

    /**
     * appId, appKey and token are the same three fields quickRegisterOrLogin also carries.
     */
    @FormUrlEncoded
    @POST("user/shanyan/v2/phone")
    Observable<BaseResponse<PhoneBean>> queryShanyanPhone(@Field("appId") String appId,
                                                          @Field("appKey") String appKey,
                                                          @Field("token") String token);

    @Encrypted
    @POST("bubble/customer/list")
    Observable<BaseResponse<List<MyDressListBean.MyBubbleBean>>> queryBubbleList(@Body RequestBody body);

    /**
     * wearBubble and unwearBubble both leave the payload untyped as Object.
     */
    @POST("bubble/customer/wear")
    Observable<BaseResponse<Object>> wearBubble(@Body RequestBody body);

    /**
     * 气泡编辑
     * @param body
     * @return
     */
    @POST("bubble/customer/unwear")
    Observable<BaseResponse<Object>> unwearBubble(@Body RequestBody body);

    /**
     * @param body
     * @return
     */
    @POST("wedding/query")
    Observable<BaseResponse<List<WeddingWordsBean>>> queryWeddingWords(@Body RequestBody body);

    /**
     * Three String form fields; a null one is omitted.
     */
    @FormUrlEncoded
    @POST("user/checkShumeiCaptcha")
    Observable<BaseResponse<String>> checkShumeiCaptcha(@Field("rid") String rid,
                                                        @Field("tokenId") String tokenId,
                                                        @Field("deviceId") String deviceId);


    /**
     * 头像装扮头像框
     */
    @Encrypted
    @POST("personalCenter/headFrameList")
    Observable<BaseResponse<List<UserAvatarPendantBean>>> queryHeadFrameList(@Body RequestBody body);


    /**
     * The write side of queryHeadFrameList.
     */
    @Encrypted
    @POST("personalCenter/headFrameUpdate")
    Observable<BaseResponse<String>> updateHeadFrame(@Body RequestBody body);

    /**
     * Each of the three account calls returns a Boolean.
     */
    @POST("account/do-cancel")
    Observable<BaseResponse<Boolean>> cancelAccount(@Body RequestBody body);

    /**
     * Same body style as cancelAccount but on its own path.
     */
    @POST("account/per-cancel")
    Observable<BaseResponse<Boolean>> cancelPersonalAccount(@Body RequestBody body);

    /**
     * Replies with a Boolean, not the code itself.
     */
    @POST("account/get-verify-code")
    Observable<BaseResponse<Boolean>> requestAccountVerifyCode(@Body RequestBody body);

    @GET("vcar/info")
    Observable<BaseResponse<CarDetailBean>> queryCarDetail(@Query("carId") String carId);

    /**
     * The payload stays untyped as Object.
     */
    @POST("account/info/batchAddFans")
    Observable<BaseResponse<Object>> batchAddFans(@Body RequestBody body);

    //----------names the screens call----------

    @Encrypted
    @POST("sys/splash/config")
    Observable<BaseResponse<String>> getSplashConfig(@Body RequestBody body);

    /**
     * Reads the shared dictionary path as a Map of String to String, so any non-string value in
     * the reply's data field would not fit this type.
     */
    @Encrypted
    @POST("dict/queryDictionaryListByCode")
    Observable<BaseResponse<Map<String, String>>> getCatpartConfig(@Body RequestBody body);

    /**
     * Returns a list of CategoryBean.
     */
    @Encrypted
    @POST("appHome/getHotCategory")
    Observable<BaseResponse<List<CategoryBean>>> getHotCategories(@Body RequestBody body);

    /**
     * The server's clock, so the app can tell a new day from its own.
     */
    @POST("sys/serverTime")
    Observable<BaseResponse<TimeStamp>> getServerTime();

    /**
     * Form fields action and author; the payload stays untyped.
     */
    @FormUrlEncoded
    @POST("user/changeRelation")
    Observable<BaseResponse<Object>> changeRelation(@Field("action") String action, @Field("author") String author);

    /**
     * Whether the user has a published skill (the reply is only checked for success).
     */
    @POST("skill/hasSkill")
    Observable<BaseResponse<String>> getSkillInfo(@Body RequestBody body);

    /**
     * Returns an OnlineStatusBean.
     */
    @Encrypted
    @POST("account/info/onlineStatus")
    Observable<BaseResponse<OnlineStatusBean>> getOnlineStatus(@Body RequestBody body);

    /**
     * Live rooms recommended to a user who follows nobody live.
     */
    @Encrypted
    @POST("account/info/recommendLive")
    Observable<BaseResponse<MyLiveCollectBaseBean>> getRecommendList(@Body RequestBody body);

    /**
     * Unread counts of the user's message kinds.
     */
    @FormUrlEncoded
    @POST("internal/unreadCount")
    Observable<BaseResponse<Object>> getUnreadCount(@Field("customerId") String customerId);

    //----------login and real-name----------

    /**
     * Whether an account exists for the tel or open id in the body.
     */
    @POST("user/regUserExist")
    Observable<BaseResponse<String>> checkAccount(@Body RequestBody body);

    /**
     * Second declaration of user/login. Unlike loginUser it sends tel and check and leaves the
     * password and device fields off the form entirely.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<BaseResponse<User>> phoneCodeLogin(@Field("wechatOpenId") String wechatOpenId, @Field("verifyCode") String verifyCode,
                                                  @Field("tel") String tel, @Field("qqOpenId") String qqOpenId,
                                                  @Field("check") String check, @Field("scource") String scource);

    /**
     * One-key login with the device's facts; the fields are positional, as the caller sends them.
     */
    @FormUrlEncoded
    @POST("user/deviceLogin")
    Observable<BaseResponse<User>> deviceLogin(
            @Field("appKey") String appKey,
            @Field("systemDevice") String systemDevice,
            @Field("systemVersion") String systemVersion,
            @Field("loginDeviceId") String loginDeviceId,
            @Field("deviceNo") String deviceNo,
            @Field("loginAppVersion") String loginAppVersion,
            @Field("appVersion") String appVersion,
            @Field("phoneType") String phoneType,
            @Field("netType") String netType,
            @Field("carrier") String carrier,
            @Field("loginNetType") String loginNetType,
            @Field("loginCarrier") String loginCarrier,
            @Field("loginPhoneType") String loginPhoneType,
            @Field("source") String source,
            @Field("wechatOpenId") String wechatOpenId,
            @Field("qqOpenId") String qqOpenId,
            @Field("microblogOpenId") String microblogOpenId,
            @Field("verifyCode") String verifyCode,
            @Field("codeType") String codeType,
            @Field("heardUrl") String heardUrl,
            @Field("nickName") String nickName,
            @Field("deviceId") String deviceId,
            @Field("identifier") String identifier,
            @Field("gtClientId") String gtClientId,
            @Field("loginSessionId") String loginSessionId,
            @Field("tel") String tel,
            @Field("mac") String mac,
            @Field("androidId") String androidId,
            @Field("imsi") String imsi,
            @Field("ip") String ip,
            @Field("scource") String scource,
            @Field("sdkSecret") String sdkSecret,
            @Field("token") String token
    );
}
