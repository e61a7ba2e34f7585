/*
 * Extends the shared key set with more string constants plus five int constants, all implicitly
 * public, static and final. Because it extends LiveEventKeys, a reference through RoomEventKeys
 * reaches every inherited key as well, so one type name gives access to both sets. Every value is
 * a literal, making each field a compile-time constant that the compiler copies into the classes
 * that read it; an edited value only takes effect there once those classes are recompiled. Field
 * order and the blank lines between groups carry no meaning to the compiler.
 */
package com.quatatec.plus.statistic.event;

/**
 * A field declared here with the same name as one in LiveEventKeys would hide the inherited one
 * for every access through RoomEventKeys, while LiveEventKeys.name would still yield the inherited
 * value.
 */
public interface RoomEventKeys extends LiveEventKeys {

    /**
     * Mixes a capitalised first word with upper-case words; String.equals is case-sensitive, so
     * SIGN_START_GUIDE would be a different key.
     */
    String signStartGuide                    = "Sign_START_GUIDE";

    String readReceip                        = "EVENT_READ_RECEIP";

    String openXtgDialogToRefreshBanner      = "EVENT_OPEN_XTG_DIALOG_TO_REFRESH_BANNER";
    String imReceiveMessage                  = "im_receive_message";
    String createRoomSuccess                 = "EVENT_CREATE_ROOM_SUCCESS";
    String reconnectSubscribeTopic           = "EVENT_RECONNECT_SUBCRIBE_TOPIC";
    String updateLiveMsgRedView              = "update_live_msg_red_view";
    String loginOut                          = "EVENT_LOGIN_OUT";//退出登录
    String updateFollowLight                 = "EVENT_UPDATE_FOLLOW_LIGHT";//修改关注灯
    String hideLiveMsgDialog                 = "hide_live_msg_dialog";//隐藏直播消息弹窗
    String loginIn                           = "EVENT_LOGIN_IN";//登录
    String canvasKickUser                    = "event_canvas_kick_user";
    /**
     * The field name says Dialog but the stored value reads DIALIG, as do the other hide keys in
     * this group; equals compares the value, so any literal written elsewhere must match it
     * character for character rather than follow the field name.
     */
    String hideLiveUserDialog                = "HIDE_LIVE_USER_DIALIG";
    String registerIn                        = "EVENT_REGISTER_IN";//注册
    String canvasRoomExit                    = "event_canvas_room_exit";
    String hideHeadInputDialog               = "HIDE_HEAD_INPUT_DIALIG";
    String registerInSaveInfo                = "EVENT_REGISTER_IN_SAVE_INFO";//注册保存信息
    String refreshPropsSelectGiftState       = "REFRESH_PROPS_SELECT_GIFT_STATE";
    String hideGiftDialog                    = "HIDE_GIFT_DIALIG";
    String shumeiCodeResult                  = "SHUMEI_CODE_RESULT";
    String chatRoomManagerSelectTimeLength   = "CHAT_ROOM_MANAGER_SELECT_TIME_LENGTH";
    String hideEmojiDialog                   = "HIDE_EMOJ_DIALIG";
    String shumeiCodeResultBind              = "SHUMEI_CODE_RESULT_BIND";
    String refreshOnlinePlayerList           = "REFRESH_ONLINE_PLAYER_LIST";
    String hidePrivateConversation           = "HIDE_PRIVATE_CONVERSATION";
    String callReceive                       = "CALL_RECEIVE";
    String canvasFinishOpenGift              = "ON_CANVAS_FINISH_OPEN_GIFT";
    String hideApplyRefundDialog             = "HIDE_APPLY_REFUND_DIALIG";
    String closeOneKeyLogin                  = "EVENT_CLOSE_ONE_KEY_LOGIN";
    String canvasFinishCloseGift             = "ON_CANVAS_FINISH_CLOSE_GIFT";
    String hideLivePkDialog                  = "HIDE_LIVE_PK_DIALIG";
    String thirdpartyQqLogin                 = "EVENT_THIRDPARTY_QQ_LOGIN";
    String buyWolfRole                       = "ON_BUY_WOLF_ROLE";
    String imNotifyReceiveMessage            = "im_notify_receive_message";
    String thirdpartyWechatLogin             = "EVENT_THIRDPARTY_WECHAT_LOGIN";
    String refreshGameTitle                  = "ON_REFRESH_GAME_TITLE";
    /**
     * Unlike the HIDE_..._DIALIG values above, this value spells DIALOG and puts the action last,
     * so the two groups share no common prefix or suffix string.
     */
    String floatInputDialogHide              = "FLOAT_INPUT_DIALOG_HIDE";
    String messageOrderLobby                 = "message_order_lobby";
    String removeWolfKillNum                 = "ON_REMOVE_WOLF_KILL_NUM";
    String showLevelDecreseDialog            = "SHOW_LEVEL_DECRESE_DIALOG";
    String messageOrderLobbyTab              = "message_order_lobby_tab";
    String showWolfKillNum                   = "ON_SHOW_WOLF_KILL_NUM";
    String showGiftAndDecreseDialog          = "SHOW_GIFT_AND_DECRESE_DIALOG";

    String destoryLoginCodeActivityResult    = "destory_login_code_activity_result";
    String predictorClickSeat                = "ON_PREDICTOR_CLICK_SEAT";
    String snathHall                         = "SNATH_HALL";
    String nobleLevelChange                  = "EVENT_NOBLE_LEVEL_CHANGE";
    String hunterClickSeat                   = "ON_HUNTER_CLICK_SEAT";
    String personalDynamicCount              = "personal_dynamic_count";
    String updateTreasureList                = "update_treasure_list";
    String oneSeatBeKilled                   = "ON_ONE_SEAT_BE_KILLED";
    String dySendSuccess                     = "ON_DY_SEND_SUCCESS";

    String updateTreasureListAgain           = "update_treasure_list";

    String switchSpeak                       = "ON_SWITCH_SPEAK";
    String leftMenuStatus                    = "ON_LEFT_MENU_STATUS";
    String showVcar                          = "SHOW_VCAR";
    String seatBeginSpeak                    = "ON_SEAT_BEGIN_SPEAK";
    String clickMicSwitch                    = "ON_CLICK_MIC_SWITCH";

    /**
     * The value repeats the field name in camel case with no prefix, unlike the neighbouring ON_
     * and snake_case values; only the exact characters identify it.
     */
    String restartMatching                   = "restartMatching";
    String seatSpeakOver                     = "ON_SEAT_SPEAK_OVER";
    String receiveHeadsetConnectStatus       = "ON_RECEIVE_HEADSET_CONNECT_STATUS";
    String openBoxGiftRequestOk              = "OPEN_BOX_GIFT_REQUEST_OK";
    String showSeatPk                        = "ON_SHOW_SEAT_PK";
    String userMicUpOrDownChange             = "ON_USER_MIC_UP_OR_DOWN_CHANGE";
    /**
     * This value is lower case while the load-more pair that follows is upper case; the refresh
     * and load-more keys for the same screen do not share one case convention, so each must be
     * copied as stored.
     */
    String homeLiveRefresh                   = "home_live_refresh";
    String showSeatVoteBtn                   = "ON_SHOW_SEAT_VOTE_BTN";
    String roomBackgroundInfoChange          = "ON_ROOM_BACKGROUND_INFO_CHANGE";
    String homeLiveLoadMore                  = "HOME_LIVE_LOAD_MORE";
    String showSeatVoteSelectBg              = "ON_SHOW_SEAT_VOTE_SELECT_BG";
    String roomNetWorkInfoChange             = "ON_ROOM_NET_WORK_INFO_CHANGE";
    String homeLiveLoadMoreFinish            = "HOME_LIVE_LOAD_MORE_FINISH";
    String showShareDialog                   = "ON_SHOW_SHARE_DIALOG";
    String roomNetWorkInfoClose              = "ON_ROOM_NET_WORK_INFO_CLOSE";
    String homePartyRefresh                  = "HOME_PARTY_REFRESH";
    String gameFinishReady                   = "ON_GAME_FINISH_READY";
    String roomNetWorkInfoReopen             = "ON_ROOM_NET_WORK_INFO_REOPEN";
    String homePartyLoadMore                 = "HOME_PARTY_LOAD_MORE";
    String invitePartyPkSuccess              = "ON_INVITE_PARTY_PK_SUCCESS";
    String userMicLocationChange             = "ON_USER_MIC_LOCATION_CHANGE";
    String homePartyLoadMoreFinish           = "HOME_PARTY_LOAD_MORE_FINISH";
    String invitePartyPkCloseDialog          = "ON_INVITE_PARTY_PK_CLOSE_DIALOG";
    String userHomeLiveFollow                = "ON_USER_HOME_LIVE_FOLLOW";

    /**
     * Carries neither the ON_ nor the EVENT_ prefix seen on many neighbours; prefixes here are
     * simply part of each literal and no scheme is enforced by the code.
     */
    String noCoin                            = "NO_COIN";
    String prohibitionGlobeUnban             = "PROHIBITION_GLOBE_UNBAN";
    String synchronizationMusic              = "ON_SYNCHRONIZATION_MUSIC";
    String refreshPkReceiveList              = "EVENT_REFRESH_PK_RECEIVE_LIST";
    String mutePartyPkHost                   = "EVENT_MUTE_PARTY_PK_HOST";

    String collectParty                      = "ON_COLLECT_PARTY";
    String showKeyBordEvent                  = "SHOW_KEY_BORD_EVENT";
    /**
     * Shares the SP_ prefix with three other values in this group; the prefix is written into the
     * literal itself, not added when the key is used.
     */
    String previewDressUpHeadFrame           = "SP_PREVIEW_DRESS_UP_HEAD_FRAME";
    String userUpdateMusic                   = "ON_USER_UPDATE_MUSIC";
    String unregisterLeaveChannel            = "EVENT_UNREGISTER_LEAVE_CHANNEL";
    String previewMyDressUpHeadFrame         = "SP_PREVIEW_MY_DRESS_UP_HEAD_FRAME";//我的穿戴头像框
    String liveBanMemberInfo                 = "ON_LIVE_BAN_MEMBER_INFO";
    String rechargeYinlianSuccess            = "RECHARGE_YINLIAN_SUCCESS";
    String exchangeProductSuccess            = "SP_EXCHANGE_PRODUCT_SUCCESS";//兑换奖品
    String syncMicUser                       = "ON_SYNC_MIC_USER";//同步麦上用户
    String refreshTaskRedPoint               = "REFRESH_TASK_RED_POINT";//刷新任务中心红点标记
    String dressUpJumpTaskCenter             = "SP_DRESS_UP_JUMP_TASK_CENTER";//装扮跳转任务中心
    String liveCoverUrlEvent                 = "LIVE_COVER_URL_EVENT";
    String sendGiftShowRechargeDialog        = "SEND_GIFT_SHOW_RECHARGE_DIALOG";

    String refreshMonthRank                  = "REFRESH_MONTH_RANK";
    String singlePicUrl                      = "single_pic_url";

    //首充 回调
    String firstRechargeDialogCallRechargeToPay
                                             = "EVENT_FIRST_RECHARGE_DIALOG_CALL_RECHARGE_TO_PAY";
    String selectUpMicWedding                = "EVENT_SELECT_UP_MIC_WEDDING";

    String rcConnectSuccess                  = "rc_connect_success";
    String paySuccessRefreshFirstRecharge    = "EVENT_PAY_SUCCESS_REFRESH_FIRST_RECHARGE";
    String weddingNextPhaseOpera             = "EVENT_WEDDING_NEXT_PHASE_OPERA";

    String updateUnreadMsg                   = "update_unread_msg";

    /**
     * The value is in class-name style and the field name matches it exactly, so this is one of
     * the few keys whose field name and value can be read interchangeably.
     */
    String authVoiceUploadPictureActivityFinish = "AuthVoiceUploadPictureActivityFinish";
    String weddingSendPlane                  = "EVENT_WEDDING_SEND_PLANE";
    String updateGiftMoney                   = "update_gift_money";
    String receiveFlowerChangeMessage        = "RECEIVE_FLOWER_CHANGE_MESSAGE";
    String showOpenDoorTipDialog             = "EVENT_SHOW_OPEN_DOOR_TIP_DIALOG";
    String updateSelectProp                  = "update_select_prop";
    String refreshFlowerSunshineNum          = "EVENT_REFRESH_FLOWER_SUNSHINE_NUM";
    String showHomeLiveRedMessage            = "SHOW_HOME_LIVE_RED_MESSAGE";
    String updateFragmentUnreadMsg           = "update_fragment_unread_msg";
    String receiveFlowerProgressMessage      = "RECEIVE_FLOWER_PROGRESS_MESSAGE";
    /**
     * The declaration is split over two lines only for layout; the value is still the single
     * literal on the next line and stays a compile-time constant.
     */
    String receiveLiveGameSwitchChangeMessage
                                             = "RECEIVE_LIVE_GAME_SWITCH_CHANGE_MESSAGE";
    String onGuideChatRoom                   = "on_guide_chat_room";
    String refreshFlowerBuySunshineAndWater  = "EVENT_REFRESH_FLOWER_BUY_SUNSHINE_AND_WATER";
    String receiveLiveGameInviteMessage      = "RECEIVE_LIVE_GAME_INVITE_MESSAGE";
    String onGuideLiveRoom                   = "on_guide_live_room";
    String receiveFlowerPrizePmdMessage      = "EVENT_RECEIVE_FLOWER_PRIZE_PMD_MESSAGE";
    String receiveLiveGameStartOrFinishMessage
                                             = "RECEIVE_LIVE_GAME_START_OR_FINISH_MESSAGE";
    String onGuideAfter                      = "on_guide_after";
    String receiveCloseFlowerEntrance        = "EVENT_RECEIVE_CLOSE_FLOWER_ENTRANCE";
    String tapWelcome                        = "ON_TAP_WELCOME";
    String msgOrderStateChanged              = "msg_order_state_changed";
    String receiveContinueOpenFlower         = "EVENT_RECEIVE_CONTINUE_OPEN_FLOWER";

    /**
     * First of five int constants mixed in among the strings; as compile-time int constants they
     * can serve directly as case labels in a switch statement.
     */
    int typeOne                              = 1;
    String svgaFinish                        = "EVENT_SVGA_FINISH";//svga播放完成
    String rechargeWechatSuccess             = "recharge_wechat_success";
    int typeTwo                              = 2;

    String refreshRoomBgSelect               = "EVENT_REFRESH_ROOM_BG_SELECT";

    String refreshHome                       = "refresh_home";
    int typeThree                            = 3;

    String uploadImgSelectSuccess            = "EVENT_UPLOAD_IMG_SELECT_SUCCESS";

    String refreshAttention                  = "refresh_attention";

    /**
     * The numbering jumps from typeThree to typeSix, so no constant here holds 4 or 5; code that
     * needs those values has no named form in this interface.
     */
    int typeSix                              = 6;
    String deleteSelectRoomBg                = "EVENT_DELETE_SELECT_ROOM_BG";
    String refreshMsg                        = "refresh_msg";
    int typeSeven                            = 7;
    String receivePaiweiContentMessage       = "RECEIVE_PAIWEI_CONTENT_MESSAGE";
    String loginOutRefresh                   = "login_out_refresh";
    String mineTabDot                        = "EVENT_MINE_TAB_DOT";
    String receiveRefreshBisaiApi            = "RECEIVE_REFRESH_BISAI_API";
    String changeHomeShowIndex               = "change_home_show_index";
    String startBeat                         = "EVENT_START_BEAT";
    String meishengSelected                  = "EVENT_MEISHENG_SELECTED";
    String refreshWeekDataMap                = "refresh_weekDataMap";
    String stopBeat                          = "EVENT_STOP_BEAT";
    String hunxiangSelected                  = "EVENT_HUNXIANG_SELECTED";
    //优惠券
    String updateCouponCount                 = "update_coupon_count";
    String communityTabDot                   = "EVENT_COMMUNITY_TAB_DOT";//圈子的红点标记
    /**
     * Because every field is a constant, new keys can be added anywhere in the body without
     * changing behaviour, but a value equal to an existing one could not be told apart from it by
     * equals.
     */
    String openGiftFragmentAndSelect         = "EVENT_OPEN_GIFT_FRAGMENT_AND_SELECT";

}
