/*
 * Declares string constants meant to be shared as event keys; as interface fields they are
 * implicitly public, static and final. Each is set from a literal, so it is a compile-time
 * constant whose value the compiler copies into every class that reads it, and a changed value
 * only reaches those classes after they are recompiled. RoomEventKeys extends this interface, so
 * every constant here can also be read through it. Keys are told apart by their string values, not
 * their field names, so two fields with equal values would act as one key.
 */
package com.quatatec.plus.statistic.event;

/**
 * Contains only fields and no methods, so a class implementing it gains these names without any
 * behaviour to provide.
 */
public interface LiveEventKeys {
    /**
     * The value keeps an ON_ prefix and a BY_OTHER_CLIENT tail that the field name drops; search
     * for the literal, not the field name, when looking for code that writes the key out by hand.
     */
    String liverKickedOffline        = "ON_LIVER_KICKED_OFFLINE_BY_OTHER_CLIENT";
    String chatRoomAnchorSendImg     = "CHAT_ROOM_ANCHOR_SEND_IMG";
    /**
     * Lower case, unlike the upper-case values on either side; String.equals is case-sensitive, so
     * CHAT_ROOM_DEFRIEND would be a different key.
     */
    String chatRoomDefriend          = "chat_room_defriend";
    String chatRoomUserWorkOut       = "chat_room_user_work_out";
    String liveRoomUserCardChat      = "live_room_user_card_chat";
    String showLiveEmojiPager        = "show_live_emoji_pager";
    String liveRoomUserCardLetter    = "live_room_user_card_letter";
    String liveRoomUserGetRecord     = "LIVE_ROOM_USER_GET_RECORD";
    String liveRoomBalloonDetail     = "LIVE_ROOM_BALLOON_DETAIL";
    String liveRoomVolume            = "LIVE_ROOM_VOLUME";
    String audienceCardSendGiftClick = "ON_AUDIENCE_CARD_SENDGIFT_CLICK";
    String liveReceiveRedpSuccess    = "ON_LIVE_RECEIVE_REDP_SUCCESS";
    String openMetal                 = "ON_OPEN_METAL";
    String openNobleDesc             = "ON_OPEN_NOBLE_DESC";
    String closeMetal                = "ON_CLOSE_METAL";
    String refreshMedalList          = "ON_REFRESH_MEDAL_LIST";
    String refreshMedalInfo          = "ON_REFRESH_MEDAL_INFO";
    String selectNobleBubble         = "ON_SELECT_NOBLE_BUBBLE";
    String nextRoom                  = "NEXT_ROOM";
    /**
     * This value and the next four are written in class-name style rather than upper snake case;
     * they are plain literals, so renaming any class would leave them unchanged.
     */
    String messageHeadLineBean       = "MessageHeadLineBean";
    String messageHeadLineRemoveBean = "MessageHeadLineRemoveBean";
    String messageHotRoomCloseBean   = "MessageHotRoomCloseBean";
    String messageGlobalGiftPmdBean  = "MessageGlobalGiftPmdBean";
    String messageGiftRankTopBean    = "MessageGiftRankTopBean";
    String viewPageStart             = "ON_VIEW_PAGE_START";
    String viewPageEnd               = "ON_VIEW_PAGE_END";
    String updateLoveSwitch          = "UPDATE_LOVE_SWITCH";
    String openPrivateConversationFragment = "OPEN_PRIVATE_CONVERSATION_FRAGMENT";//打开私信界面
    String closeLive                       = "ON_CLOSE_LIVE";
    String closePrivateConversationFragment = "CLOSE_PRIVATE_CONVERSATION_FRAGMENT";
    String clickLiveRank                    = "ON_CLICK_LIVE_RANK";
    String openPrivateConversationUserInfo  = "OPEN_PRIVATE_CONVERSATION_USER_INFO";//打开私信个人信息
    String audienceBottomAction             = "ON_AUDIENCE_BOTTOM_ACTION";
    String closePrivateConversationUserInfo = "CLOSE_PRIVATE_CONVERSATION_USER_INFO";//关闭私信个人信息
    String chatRoomGiftBottomAction = "ON_CHATROOM_GIFT_BOTTOM_ACTION";
    String showPrivateConversationEmoji = "SHOW_PRIVATE_CONVERSATION_EMOJI";//显示表情
    String chatRoomGiftBottomHide = "ON_CHATROOM_GIFT_BOTTOM_HIDE";//隐藏底部信息
    String actionDown             = "ON_ACTION_DOWN";
    String inChatRoomSucceed      = "ON_IN_CHATROOM_SUCCEED";//进入房间回调
    String liveLocalCacheChange          = "live_local_cache_change";
    String openShare                     = "ON_OPEN_SHARE";
    String clickLanternImage             = "event_click_lantern_image";
    String liveFollow                    = "ON_LIVE_FOLLOW";//关注
    String modifyRoomTitle               = "EVENT_ON_MODIFY_ROOM_TITLE";
    String clickUpMic                    = "ON_CLICK_UP_MIC";//点击上麦
    String clickRoomStandUp              = "event_click_room_stand_up";
    String clickFirstRecharge            = "ON_CLICK_FIRST_RECHARGE";
    String clickRoomHoldUser             = "event_click_room_hold_user";
    String userMuteAudio                 = "ON_USER_MUTE_AUDIO";
    String clickRoomKickUser             = "event_click_room_kick_user";
    String shareSuccess                  = "ON_SHARE_SUCCESS";
    String gameRoomManager               = "event_game_room_manager";
    String liverClickMore                = "ON_LIVER_CLICK_MORE";
    String chatRoomShowWarSetting        = "ON_CHAT_ROOM_SHOW_WAR_SETTING";
    String liveMoreEvent                 = "live_more_event";
    String chatRoomWarStateChange        = "ON_CHAT_ROOM_WAR_STATE_CHANGE";
    String liveEffectChange              = "ON_LIVE_EFFECT_CHANGE";
    String monthRankingResumeChange      = "ON_MONTH_RANKING_RESUME_CHANGE";
    String liveOperateMemberInfo         = "ON_LIVE_OPERATE_MEMBER_INFO";
    String richeRankHiderPermissionChange= "EVENT_RICHE_RANK_HIDER_PERMISSION_CHANGE";

    /**
     * Holds a different string from userExitGameRoom below, so the room exit and the game-room
     * exit stay separate keys.
     */
    String userExitRoom                  = "ON_USER_EXIT_ROOM";
    String weddingGlobalPlaneGift        = "EVENT_WEDDING_GLOBAL_PLANE_GIFT";

    String userExitGameRoom              = "ON_USER_EXIT_GAME_ROOM";
    String liveGameSwitch                = "EVENT_LIVE_GAME_SWITCH";
    String exitRoomCheck                 = "ON_EXIT_ROOM_CHECK";
    String closeLiveGameFinish           = "ON_CLOSE_LIVE_GAME_FINISH";
    String muteStreamVoice               = "ON_MUTE_STREAM_VOICE";

    /**
     * Differs from muteStreamVoice only by the HAND_ segment; under equals the two are separate
     * keys.
     */
    String handMuteStreamVoice           = "ON_HAND_MUTE_STREAM_VOICE";
    String livePlayPause                 = "ON_LIVE_PLAY_PAUSE";
    String liverClickMicBack             = "ON_LIVER_CLICK_MIC_BACK";
    String crBanVoice                    = "ON_CR_BAN_VOICE";
    String liverBanStream                = "ON_LIVER_BAN_STREAM";
}
