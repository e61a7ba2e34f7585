/*
 * Handles a tap on one home category tile by dispatching on the module's bizType to a screen or a
 * MainGameFragment action, then sends a click tracking event. The item type is read first and
 * normalised to an empty string, so every branch and every extra gets a non-null string. After the
 * switch, the event records the module's title and its 1-based position in the fragment's
 * topModules list. The fragment and module are fixed at construction, while the fragment's context
 * and topModules are read at click time.
 */
package com.cybetra.yami.ui.home.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.quatatec.plus.statistic.config.WebUrls;
import com.quatatec.plus.statistic.router.Router;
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

class CategoryClickListener implements View.OnClickListener {
    final HomeConfigModule module;
    final MainGameFragment fragment;

    CategoryClickListener(MainGameFragment fragment, HomeConfigModule module) {
        this.fragment = fragment;
        this.module = module;
    }

    @Override
    public void onClick(View view) {
        String itemType;
        try {
            // TextUtils.isEmpty treats null and "" alike, so a missing item type becomes "" here.
            itemType = !TextUtils.isEmpty(module.itemType) ? module.itemType : "";
        } catch (Exception e) {
            itemType = "";
        }
        // Values 1 and 2 both reopen MainActivity on the home tab and differ only in subIndex. A
        // bizType with no case opens nothing, but the click is still tracked below.
        switch (module.bizType) {
            case 1:
                // All extras are strings: "1" selects the home tab and subIndex "3" picks the
                // inner page. The variable i is reused by case 2 because it is declared in the
                // switch scope.
                Intent i = new Intent(fragment.context, MainActivity.class);
                i.putExtra("extra_jump_tab_home", "1");
                i.putExtra("subIndex", "3");
                i.putExtra("EXTRA_ITEM_TYPE", itemType);
                fragment.context.startActivity(i);
                break;
            case 2:
                i = new Intent(fragment.context, MainActivity.class);
                i.putExtra("extra_jump_tab_home", "1");
                i.putExtra("subIndex", "2");
                i.putExtra("EXTRA_ITEM_TYPE", itemType);
                fragment.context.startActivity(i);
                break;
            case 3:
                VoicerCategoryActivity.start(fragment.context, itemType);
                break;
            case 4:
                // Matching needs a logged-in session, so a logged-out user gets the login screen
                // instead.
                if (UserSessionManager.isLoggedIn()) {
                    fragment.context.startActivity(new Intent(fragment.context, SounderMatchingActivity.class));
                } else {
                    LoginActivity.launchLogin(fragment.context);
                }
                break;
            case 5:
                // ranking types 1-4 open the native list, 5-7 open web pages
                switch (itemType) {
                    case "1":
                    case "2":
                    case "3":
                    case "4":
                        String rankType = TextUtils.isEmpty(itemType) ? "1" : itemType;
                        // Only the digit strings "1" to "4" reach this line, so parseInt cannot
                        // throw here.
                        UserRankingListActivity.start(view.getContext(), 1, Integer.parseInt(rankType), 0);
                        break;
                    case "5":
                        // The leading "" + makes the concatenation a String before "&no_title=1"
                        // is appended to the constant.
                        Router.open(view.getContext(), "" + WebUrls.RANKING_URL_TYPE5 + "&no_title=1");
                        break;
                    case "6":
                        Router.open(view.getContext(), "" + WebUrls.RANKING_URL_TYPE6 + "&no_title=1");
                        break;
                    case "7":
                        Router.open(view.getContext(), "" + WebUrls.RANKING_URL_TYPE7 + "&no_title=1");
                        break;
                    // Any other item type, including the empty default, opens nothing.
                    default:
                        break;
                }
                break;
            case 6:
                AudienceActivity.start(fragment.context, null, itemType, "", "home_page");
                break;
            case 7:
                ChatRoomCheckActivity.start(fragment.context, itemType, "home_page");
                break;
            case 8:
                try {
                    // A non-numeric item type, including "", throws NumberFormatException, which
                    // is only logged, so no match starts.
                    fragment.startFastMatch(Integer.parseInt(itemType));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case 9:
                // This branch passes the host activity rather than the fragment's context field.
                HotChatRoomActivity.start(fragment.getActivity(), 0);
                break;
            case 10:
                fragment.handleItemType(itemType);
                break;
            default:
                break;
        }


        JSONObject object = new JSONObject();
        try {
            object.put("type_name", module.title);
            // indexOf returns -1 when the module is not in topModules, which records position 0.
            // Otherwise the first module gives 1.
            object.put("type_position", fragment.topModules.indexOf(module) + 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackUtils.trackEvent("home_recommenfed_category_click", "", "home_page", "home_recommenfed_page", object);
    }
}
