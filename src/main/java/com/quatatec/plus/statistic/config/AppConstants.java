/*
 * Gathers shared constants: a storage root and image directory built at run time, a set of remote
 * .svga animation addresses, string keys that other code uses to name stored or configured values,
 * and one default page size. Every field in an interface is implicitly public, static and final.
 * The string literals and the int are therefore compile-time constants copied into each class that
 * reads them, so changing one means rebuilding those classes. The two directory paths are not
 * compile-time constants; they are computed once, when the interface is first initialized.
 */
package com.quatatec.plus.statistic.config;

import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

import java.io.File;

public interface AppConstants {
    /**
     * 应用根目录
     */
    String APP_ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + AppUtils.getAppPackageName() + "";

    /**
     * Built on APP_ROOT_DIR, which joins the external storage path and the package name with
     * File.separator and appends an empty string that adds nothing; with a storage path of
     * /storage/emulated/0 and a package a.b, the root is /storage/emulated/0/a.b and this is
     * /storage/emulated/0/a.b/Image/, whose trailing slash lets file names be appended directly.
     */
    String imageDir = APP_ROOT_DIR + "/Image/";
    /**
     * All fifteen animation addresses below share one host and the /svg/ path and end in .svga;
     * several file names in the paths are spelled differently from their field names, so match
     * assets on the literal string rather than the field name.
     */
    String handInHandLowerUrl = "http://image.cdn.example/svg/HandInHandLower.svga";
    String handInHandMiddleUrl = "http://image.cdn.example/svg/HandInHandMiddle.svga";
    String haiWangComingUrl = "http://image.cdn.example/svg/HaiWangComeing.svga";
    String houJueComingUrl = "http://image.cdn.example/svg/HouJueComeing.svga";
    String haiHuangComingUrl = "http://image.cdn.example/svg/HaiHuangComeing.svga";
    String haiShenComingUrl = "http://image.cdn.example/svg/HaiShenComeing.svga";
    String gongJueComingUrl = "http://image.cdn.example/svg/GongJueComeing.svga";
    String qinWangComingUrl = "http://image.cdn.example/svg/QinWangComeing.svga";
    String guoWangComingUrl = "http://image.cdn.example/svg/GuoWangComeing.svga";
    String roomBackgroundAnimationUrl = "http://image.cdn.example/svg/RoomBackgroundAnimation.svga";
    String matchPrepareUrl = "http://image.cdn.example/svg/match_prepare.svga";
    String matchIngUrl = "http://image.cdn.example/svg/match_ing.svga";
    String matchSuccessUrl = "http://image.cdn.example/svg/match_success.svga";
    String handInHandFailUrl = "http://image.cdn.example/svg/HandInHandFail.svga";
    String handInHandHightUrl = "http://image.cdn.example/svg/HandInHandHight.svga";

    /**
     * 支付宝支付类型
     */
    String aliPaySwitchCodeKey = "SP_ALI_PAY_SWITCH_CODE";
    /**
     * 微信支付类型
     */
    String wxPaySwitchCodeKey = "SP_WX_PAY_SWITCH_CODE";

    /**
     * 银联支付类型
     */
    String ylPaySwitchCodeKey = "SP_YL_PAY_SWITCH_CODE";

    /**
     * 退款理由的默认值
     */
    String refundDefaultReasonsKey = "SP_REFUND_DEFAULT_REASONS";
    /**
     * 直播pk开关
     */
    String livePkShowSwitchKey = "SP_LIVE_PK_SHOW_SWITCH";

    /**
     * The keys below are plain strings with mixed prefixes and casing, such as SP_, sp_ and none
     * at all; each is matched as the exact literal, so a value saved under one of them is found
     * only while that literal stays unchanged.
     */
    String homeLiveImgPreloadKey = "SP_HOME_LIVE_IMG_PRELOAD";
    String privateAudioKey = "SP_PRIVATE_AUDIO";
    String firstRechargeDialogShowCountKey = "FIRST_RECHARGE_DIALOG_SHOW_COUNT";
    String firstRechargeDialogShowedThisTimeKey = "FIRST_RECHARGE_DIALOG_SHOWED_THIS_TIME";
    String serverDateTimestampKey = "SERVER_DATE_TIMESTAMP";
    String homeFloorBannerPreloadKey = "SP_HOME_FLOOR_BANNER_PRELOAD";

    String meishengSelectTypeKey = "SP_MEISHENG_SELECT_TYPE";
    String meishengSelectItemKey = "SP_MEISHENG_SELECT_ITEM";
    String hunxiangSelectItemKey = "SP_HUNXIANG_SELECT_ITEM";
    String meishengValueBeanKey = "SP_MEISHENG_VALUE_BEAN";

    String desKeyKey = "SP_DES_KEY";
    String emqPasswordKey = "SP_EMQ_PASSWORD";
    String wxAppId = "wx_appid";
    String userpageCatpartSwitchKey = "SP_USERPAGE_CATPART_SWITCH";//猫爪开关个人主页
    /**
     * 默认分页数量
     */
    int defaultPageSize = 10;
    String userinfoCatpartSwitchKey = "SP_USERINFO_CATPART_SWITCH";//猫爪开关个人信息
    String catpartUrlKey = "SP_CATPART_URL";//猫爪链接
    String catpartIconKey = "SP_CATPART_ICON";//猫爪图标
    String channelKey = "sp_channel_key";
    String svgaPlayModeKey = "SP_SVGA_PLAY_MODE";
    String publicNoKey = "public_no";
    String inviteWarKey = "SP_INVITE_WAR";//邀战开关
    String exchangeSwitchKey = "sp_exchange_switch";
    String hiderWarKey = "SP_HIDER_WAR";
    String timestampTempKey = "sp_timestamp_temp";
    String partyPkTimeSetKey = "SP_PARTY_PK_TIME_SET";
    String publicContentKey = "public_content";
    String splashAdBeanKey = "SP_SPLASH_AD_BEAN";

    String voiceTranscribeKey = "voice_transcribe";//语音转换
    /**
     * 新用户首页 icon remainDay
     */
    String homeNewerRemainIconsKey = "SP_HOME_NEWER_REMAIN_ICONS";
    String aKeyLoginOpenKey = "a_key_login_open";
    String homeIconShowFinishKey = "SP_HOME_ICON_SHOW_FINISH";
    /**
     * 客服联系电话
     */
    String kefuMobileKey = "SP_KEFU_MOBILE";

    String newUserGiftPackageKey = "SP_NEW_USER_GIFT_PACKAGE";

    String homeNewerShowCountKey = "SP_HOME_NEWER_SHOW_COUNT";

    String homeHotChatKey = "sp_home_hot_chat";//热聊tab是否显示

    /**
     * 是否是新用户
     */
    String homeIsNewerKey = "SP_HOME_IS_NEWER";

    /**
     * 游戏台球地址
     */
    String gameTaiqiuUrlKey = "SP_game_taiqiu_url";
    String homeTodayRecommendPreloadKey = "SP_HOME_TODAY_RECOMMEND_PRELOAD";
    String gameFivechessUrlKey = "SP_game_fivechess_url";
    String homeImgPreloadKey = "SP_HOME_IMG_PRELOAD";

    String expeditionNoticeKey = "sp_expedition_notice";
    String gameResVersionKey = "SP_GAME_RES_VERSION";

    String onlineDauKey = "online_dau";
    String gameResDownLoadKey = "SP_GAME_RES_DOWN_LOAD";
    String shumeiAudioCallbackKey = "sp_shumei_audio_callback";
    String homeTopConfigKey = "SP_HOME_TOP_CONFIG";
    String onlinePlayerFilterKey = "sp_online_player_fillter";
    String isShowedWeddingOpenDoorTipKey = "SP_IS_SHOWED_WEDDING_OPEN_DOOR_TIP";
    String hiderPermissionNotifyFlagKey = "sp_hider_permission_notify_flag";

    /**
     * 首页App分类
     */
    String homeAppTabsKey = "SP_HOME_APP_TABS";

}
