package com.cybetra.yami.ui.payorder.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * The app's dictionary of remote switches and settings, cached in Hawk under "DictionaryNewBean".
 * The keys are the dictionary's own codes.
 */
public class DictionaryNewBean extends BaseBean {

    public String test_channels;            // channels closed for this version, comma separated
    public boolean private_audio;
    public String public_no;
    public String telephone;
    public String public_content_qmgame;
    public String voice_transcribe;
    public String exchangeSwitch;           // "1" on
    public String hc_switch;                // "1" on
    public String shumei_audio_callback;
    public String newbie;                   // "1" on
    public int popupState;                  // 1 system popups on
    public String im_shumei_status;         // "1" on
    public String game_taiqiu_url;
    public String game_wuziqi_url;
    public String quick_validate;           // "1" on
    public int privateChatPermission;       // level needed for private chat, 0 none
    public int realnamePermission;          // 1 real name needed
    public int rechargeStatus;              // 1 a recharge also allows private chat
}
