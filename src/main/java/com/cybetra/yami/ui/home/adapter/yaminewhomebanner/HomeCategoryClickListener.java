/*
 * Handles a tap on one home-page category tile. It reads the tile's item type and clears a pending
 * newcomer highlight when the tile matches the highlighted icon. It then routes by the module's
 * bizType to a main-screen tab, a category list, matching, a ranking or web page, a live room or a
 * chat room. Whatever the bizType, it then records a click event with the tile title and its
 * one-based position. The adapter, module and view holder are fixed at construction and read only
 * when the tile is clicked.
 */
package com.cybetra.yami.ui.home.adapter.yaminewhomebanner;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatec.plus.statistic.router.Router;
import com.quatatec.plus.statistic.web.WebUrls;
import com.cybetra.yami.common.listener.SafeClickListener;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.app.MainActivity;
import com.cybetra.yami.ui.chatroom.view.activity.ChatRoomCheckActivity;
import com.cybetra.yami.ui.home.activity.SounderMatchingActivity;
import com.cybetra.yami.ui.home.activity.VoicerCategoryActivity;
import com.cybetra.yami.ui.home.bean.HomeConfigModule;
import com.cybetra.yami.ui.live.view.activity.AudienceActivity;
import com.cybetra.yami.ui.user.activity.LoginActivity;
import com.cybetra.yami.ui.user.activity.UserRankingListActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends SafeClickListener, so the click work sits in onSingleClick rather than onClick.
 */
class HomeCategoryClickListener extends SafeClickListener {
    final TopModuleItemAdapter adapter;
    final HomeConfigModule module;

    /**
     * Read at click time, so the reported position is the holder's current adapter position, not
     * the one it had when bound.
     */
    final BaseViewHolder holder;

    HomeCategoryClickListener(TopModuleItemAdapter topModuleItemAdapter, HomeConfigModule topModuleItem, BaseViewHolder baseViewHolder) {
        adapter = topModuleItemAdapter;
        module = topModuleItem;
        holder = baseViewHolder;
    }

    @Override
    protected void onSingleClick(View v) {
        // Starts as an empty string so the equals check and the putExtra calls below never get
        // null. Any exception while reading module.itemType is swallowed and leaves it empty.
        String itemType = "";

        try{
            if(!TextUtils.isEmpty(module.itemType)){
                itemType = module.itemType;
            }
        }catch (Exception ignored){
        }

        // The highlight is cleared only when the item type equals a non-empty newcomer icon id. It
        // sets newerShown on the adapter reached through adapter.adapter and redraws the item
        // list. An empty item type therefore never matches.
        if(adapter.adapter.newerIcon != null && !TextUtils.isEmpty(adapter.adapter.newerIcon.getIconId()) && itemType.equals(adapter.adapter.newerIcon.getIconId())){
            adapter.adapter.newerShown = true;
            adapter.notifyDataSetChanged();
        }
        // A bizType outside 1 to 7 starts nothing, but the click is still tracked below.
        switch (module.bizType) {
            case 1:
                Intent dynamicIntent = new Intent(adapter.context, MainActivity.class);
                // Cases 1 and 2 both open MainActivity with the item type. They differ only in the
                // "extra_jump_tab_home" value, "1" or "2".
                dynamicIntent.putExtra("extra_jump_tab_home", "1");
                dynamicIntent.putExtra("EXTRA_ITEM_TYPE",itemType);
                adapter.context.startActivity(dynamicIntent);
                break;
            case 2:
                Intent followIntent = new Intent(adapter.context, MainActivity.class);
                followIntent.putExtra("extra_jump_tab_home", "2");
                followIntent.putExtra("EXTRA_ITEM_TYPE", itemType);
                adapter.context.startActivity(followIntent);
                break;
            case 3:
                VoicerCategoryActivity.start(adapter.context, itemType);
                break;
            case 4:
                // Matching needs a session. Without one the user goes to login, and this code does
                // not open the matching screen afterwards.
                if (!UserSessionManager.isLogin()) {
                    LoginActivity.launchLogin(adapter.context);
                } else {
                    Intent begunIntent = new Intent(adapter.context, SounderMatchingActivity.class);
                    adapter.context.startActivity(begunIntent);
                }
                break;
            case 5:

                String moduleId;
                // An empty item type defaults to rank type "1". Types "1" to "4" open the ranking
                // list with rankId 1 and the type parsed as the module id, so "3" gives module 3.
                // Types "5" to "7" open web pages, and any other string does nothing.
                String rankType = TextUtils.isEmpty(itemType) ? "1" : itemType;
                int rankId = 1;
                switch (rankType) {
                    case "1":
                    case "2":
                    case "3":
                    case "4":
                        moduleId = rankType;
                        UserRankingListActivity.start(v.getContext(), rankId, Integer.parseInt(moduleId), 0);
                        break;
                    case "5":
                        // Each web entry appends "&no_title=1" to its base URL before passing it
                        // to Router.open.
                        String url1=WebUrls.activityUrl + "&no_title=1";
                        Router.open(v.getContext(), url1);
                        break;
                    case "6":
                        String changeShenfenUrl=WebUrls.changeIdentityUrl + "&no_title=1";
                        Router.open(v.getContext(), changeShenfenUrl);
                        break;
                    case "7":
                        String freeDate=WebUrls.freeDateUrl + "&no_title=1";
                        Router.open(v.getContext(), freeDate);
                        break;
                }
                break;
            case 6:
                // The live room is opened with "home_page" as the source page.
                AudienceActivity.launchFromPage(adapter.context, null, itemType, "","home_page");
                break;
            case 7:
                ChatRoomCheckActivity.start(adapter.context, itemType,"home_page");
                break;
        }

        JSONObject params = new JSONObject();
        try {
            params.put("type_name", module.title);
            // getAdapterPosition is zero-based, so adding 1 gives a one-based slot. A holder with
            // no position (-1) is reported as 0.
            params.put("type_position", holder.getAdapterPosition() + 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackUtils.trackEvent("home_recommenfed_category_click", "", "home_page", "home_recommenfed_page", params);
    }
}
