/*
 * Applies the dictionary config fetched at startup. On a non-null result it may close the splash
 * for test channels, then copies switches, contact fields and game urls into VoicePreferences and
 * Hawk. The IM switch is set on every outcome, and it defaults to on when the request fails.
 */
package com.cybetra.yami.ui.app;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.quatatec.plus.statistic.im.ImShumeiSwitch;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.ClickUtils2;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.cybetra.yami.ui.home.module.systemdialog.SystemDialogManager;
import com.cybetra.yami.ui.payorder.bean.DictionaryNewBean;
import com.cybetra.yami.ui.user.utils.GenderUtils;

import java.util.Arrays;
import java.util.List;

/** 数据字典获取 */
class DictionaryConfigCallback extends BaseHttpObserver<DictionaryNewBean> {
  final SplashActivity activity;

  DictionaryConfigCallback(SplashActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  protected void onRequestStart() {}

  @Override
  protected void onSuccess(DictionaryNewBean t) {
    if (t != null) {
      // Any exception from the channel check is swallowed, so the settings below are still
      // written.
      try {
        String channel = ClickUtils2.getChannel(activity);
        // The current channel is closed when it appears in the comma-separated test_channels; e.g.
        // "a,b" with channel "b" closes it. Pieces are compared without trimming, so "a, b" yields
        // " b" and would not match "b".
        if (!TextUtils.isEmpty(t.test_channels)) {
          List<String> channels = Arrays.asList(t.test_channels.split(","));
          if (channels != null && channels.size() > 0 && channels.contains(channel)) {
            ToastHelper.show("此版本渠道已关闭！");
            // finish() does not return from this method, so the remaining settings below are still
            // saved while the activity closes.
            activity.finish();
          }
        }
      } catch (Exception e) {
      }
      VoicePreferences.putBoolean2(activity, "SP_PRIVATE_AUDIO", t.private_audio);

      VoicePreferences.putString2(activity, "public_no", t.public_no);
      VoicePreferences.putString2(activity, "SP_KEFU_MOBILE", t.telephone);
      VoicePreferences.putString2(activity, "public_content", t.public_content_qmgame);
      VoicePreferences.putString2(activity, "voice_transcribe", "" + t.voice_transcribe);

      // 兑换开关
      GenderUtils.setExchangeEnabled(activity, TextUtils.equals("1", t.exchangeSwitch));
      // hc开关
      GenderUtils.setHcEnabled(activity, TextUtils.equals("1", t.hc_switch));
      VoicePreferences.putString2(activity, "sp_shumei_audio_callback", t.shumei_audio_callback);
      // 是否是新人
      Hawk.put("newbie", TextUtils.equals(t.newbie, "1"));
      // 保存新数据字典
      Hawk.put("DictionaryNewBean", t);
      // 系统弹窗开关
      SystemDialogManager.getInstance().setPopupEnabled(t.popupState == 1);
    }

    // 数美im相关
    if (t != null && !TextUtils.isEmpty(t.im_shumei_status) && t.im_shumei_status.equals("1")) {
      // Enabled only for a non-null result whose im_shumei_status is exactly "1"; a null result or
      // any other value turns it off.
      ImShumeiSwitch.enabled = true;
    } else {
      ImShumeiSwitch.enabled = false;
    }

      //台球游戏
      if (t != null && !TextUtils.isEmpty(t.game_taiqiu_url)){
          // Each game url is written only when non-empty, so an empty value keeps whatever url was
          // saved before.
          VoicePreferences.putString2(activity, "SP_game_taiqiu_url", t.game_taiqiu_url);
      }
      //五子棋游戏
      if (t != null && !TextUtils.isEmpty(t.game_wuziqi_url)){
          VoicePreferences.putString2(activity, "SP_game_fivechess_url", t.game_wuziqi_url);
      }
    if (t != null) {
      //一键登录
       boolean quick_validate  = "1".equals(t.quick_validate);
       // One-tap login is marked open only when quick_validate equals "1"; a null value counts as
       // closed.
       VoicePreferences.putBoolean2(activity, "a_key_login_open", quick_validate);
    }
  }

  @Override
  protected void onFailure(String msg) {
    // A failed request leaves the IM switch enabled, the opposite of a successful response without
    // "1".
    ImShumeiSwitch.enabled = true;
  }

  @Override
  public void onFinish() {}
}
