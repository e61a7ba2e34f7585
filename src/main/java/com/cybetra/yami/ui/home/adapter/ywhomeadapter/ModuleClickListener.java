/*
 * Click handler tied to one home configuration module. On click it routes by the module's bizType
 * to a screen, a web page, a match flow or a game, passing along the module's itemType. It then
 * records a tracking event. It borrows context, topModules, matchHelper and startGameMatch from
 * the HomeModuleBannerAdapter it was created with.
 */
package com.cybetra.yami.ui.home.adapter.ywhomeadapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.quatatec.plus.statistic.router.Router;
import com.quatatec.plus.statistic.web.WebPageUrls;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.app.MainActivity;
import com.cybetra.yami.ui.chatroom.view.activity.ChatRoomCheckActivity;
import com.cybetra.yami.ui.home.activity.SounderMatchingActivity;
import com.cybetra.yami.ui.home.activity.VoicerCategoryActivity;
import com.cybetra.yami.ui.home.bean.HomeConfigModule;
import com.cybetra.yami.ui.home.hotchat.HotChatRoomActivity;
import com.cybetra.yami.ui.live.view.activity.AudienceActivity;
import com.cybetra.yami.ui.user.activity.LoginActivity;
import com.cybetra.yami.ui.user.activity.UserRankingListActivity;

import org.json.JSONException;
import org.json.JSONObject;

class ModuleClickListener implements View.OnClickListener {
    final HomeModuleBannerAdapter ywHomeModuleAdapter;
    final HomeConfigModule module;

    ModuleClickListener(HomeModuleBannerAdapter ywHomeModuleAdapter, HomeConfigModule homeConfigModule) {
        this.ywHomeModuleAdapter = ywHomeModuleAdapter;
        this.module = homeConfigModule;
    }

    public void onClick(View view) {
        // Defaults to the empty string so the later equals, hashCode and parseInt calls never
        // receive null. A null or empty module itemType keeps this default.
        String itemType = "";
        try {
            if (!TextUtils.isEmpty(this.module.itemType)) {
                itemType = this.module.itemType;
            }
        } catch (Exception e) {
        }
        // bizType 1 and 2 both open the main screen on the home tab and differ only in subIndex
        // ("3" versus "2"). Values outside 1 to 10 open nothing but still reach the tracking step
        // below.
        switch (this.module.bizType) {
            case 1:
                Intent intent = new Intent(ywHomeModuleAdapter.context, MainActivity.class);
                intent.putExtra("extra_jump_tab_home", "1");
                intent.putExtra("subIndex", "3");
                intent.putExtra("EXTRA_ITEM_TYPE", itemType);
                this.ywHomeModuleAdapter.context.startActivity(intent);
                break;
            case 2:
                intent = new Intent(ywHomeModuleAdapter.context, MainActivity.class);
                intent.putExtra("extra_jump_tab_home", "1");
                intent.putExtra("subIndex", "2");
                intent.putExtra("EXTRA_ITEM_TYPE", itemType);
                this.ywHomeModuleAdapter.context.startActivity(intent);
                break;
            case 3:
                VoicerCategoryActivity.start(this.ywHomeModuleAdapter.context, itemType);
                break;
            case 4:
                // Logged-out users are sent to login instead of matching. The break inside the if
                // stops the logged-in path from also reaching launchLogin.
                if (UserSessionManager.isLoggedIn()) {
                    intent = new Intent(ywHomeModuleAdapter.context, SounderMatchingActivity.class);
                    this.ywHomeModuleAdapter.context.startActivity(intent);
                    break;
                }
                LoginActivity.launchLogin(ywHomeModuleAdapter.context);
                break;
            case 5:
                String url = "";
                byte b = (byte) -1;
                // String switch done as hash then equals: "1" to "7" map to indices 0 to 6.
                // Anything else, including the empty default, maps to -1, which matches no case
                // below, so nothing opens.
                switch (itemType.hashCode()) {
                    case 49:
                        if (itemType.equals("1")) {
                            b = (byte) 0;
                        }
                        break;
                    case 50:
                        if (itemType.equals("2")) {
                            b = (byte) 1;
                        }
                        break;
                    case 51:
                        if (itemType.equals("3")) {
                            b = (byte) 2;
                        }
                        break;
                    case 52:
                        if (itemType.equals("4")) {
                            b = (byte) 3;
                        }
                        break;
                    case 55:
                        if (itemType.equals("7")) {
                            b = (byte) 6;
                        }
                        break;
                    case 53:
                        if (itemType.equals("5")) {
                            b = (byte) 4;
                        }
                        break;
                    case 54:
                        if (itemType.equals("6")) {
                            b = (byte) 5;
                        }
                        break;
                    default:
                        b = (byte) -1;
                        break;
                }
                switch (b) {
                    case 0:
                    case 1:
                    case 2:
                    // Indices 0 to 3 mean itemType is "1" to "4", so parseInt succeeds and the
                    // number becomes the third argument of the ranking screen; for example, "3"
                    // passes 3.
                    case 3:
                        if (TextUtils.isEmpty(itemType)) {
                            itemType = "1";
                        }
                        UserRankingListActivity.start(this.ywHomeModuleAdapter.context, 1, Integer.parseInt(itemType), 0);
                        break;
                    case 4:
                        // Types "5", "6" and "7" each open their own web ranking page through
                        // Router, with &no_title=1 appended to the URL.
                        url = "" + WebPageUrls.rankPageUrl5 + "&no_title=1";
                        Router.open(this.ywHomeModuleAdapter.context, url);
                        break;
                    case 5:
                        url = "" + WebPageUrls.rankPageUrl6 + "&no_title=1";
                        Router.open(this.ywHomeModuleAdapter.context, url);
                        break;
                    case 6:
                        url = "" + WebPageUrls.rankPageUrl7 + "&no_title=1";
                        Router.open(this.ywHomeModuleAdapter.context, url);
                        break;
                }
                break;
            case 6:
                AudienceActivity.start(ywHomeModuleAdapter.context, null, itemType, "", "home_page");
                break;
            case 7:
                ChatRoomCheckActivity.start(this.ywHomeModuleAdapter.context, itemType, "home_page");
                break;
            case 8:
                // A non-numeric itemType, including the empty default, throws
                // NumberFormatException. The exception is logged and no game match starts.
                try {
                    this.ywHomeModuleAdapter.startGameMatch(Integer.parseInt(itemType));
                    break;
                } catch (NumberFormatException e2) {
                    e2.printStackTrace();
                    break;
                }
            case 9:
                HotChatRoomActivity.start(ywHomeModuleAdapter.context, 0);
                break;
            case 10:
                // Unlike case 8, the raw itemType string goes to the match helper without parsing.
                this.ywHomeModuleAdapter.matchHelper.startMatch(itemType);
                break;
            default:
                break;
        }
        // Tracking runs after every click whatever the bizType. type_position is 1-based: the
        // third module in topModules reports 3, and a module not found there reports 0 because
        // indexOf gives -1.
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("type_name", this.module.title);
            jSONObject.put("type_position", this.ywHomeModuleAdapter.topModules.indexOf(this.module) + 1);
        } catch (JSONException e3) {
            e3.printStackTrace();
        }

        TrackUtils.trackEvent("home_recommenfed_category_click", "", "home_page", "home_recommenfed_page", jSONObject);
    }
}
