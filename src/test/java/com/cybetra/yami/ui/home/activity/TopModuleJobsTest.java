package com.cybetra.yami.ui.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.app.MainActivity;
import com.cybetra.yami.ui.home.HomeTestBase;
import com.cybetra.yami.ui.main.fragment.MainChatFragment;
import com.quatatec.plus.statistic.api.ActivityApi;
import com.quatatec.plus.statistic.api.LiveApiService;
import com.quatatec.plus.statistic.api.OrderApi;
import com.quatatec.plus.statistic.api.UserApi;

import org.junit.Test;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.BackendServer.ok;

/**
 * Jobs 48 and 50 of JOBS.md: the screens the recommend page's top modules (T1 推荐, the top
 * config's modules, dispatched by bizType) open: voice actors by category (3) and one-tap matching (4).
 */
public class TopModuleJobsTest extends HomeTestBase {
    static final String TOP_CONFIG = path(LiveApiService.class, "getHomeModuleTop");
    static final String CATEGORIES = path(OrderApi.class, "getFirstPageSkillsNew");
    static final String VOICERS = path(UserApi.class, "queryDaVListByType");

    /** The recommend page of a signed-in user whose top config holds a module of this bizType; taps it. */
    MainActivity tapTopModule(String customerId, int bizType, String itemType) {
        server.answer(path(ActivityApi.class, "getFloorBanners"), ok("[]"));
        server.answer(TOP_CONFIG, ok("{\"modules\":[{\"bizType\":" + bizType + ",\"itemType\":\"" + itemType + "\",\"title\":\"模块\",\"iconUrl\":\"m.png\"}]}"));
        signIn(customerId);
        MainActivity main = startApp();
        MainChatFragment chat = (MainChatFragment) openTab(main, 1);
        waitForCall(TOP_CONFIG);
        RecyclerView[] modules = new RecyclerView[1];
        waitUntil("the top modules show", () -> {
            RecyclerView list = chat.getView().findViewById(R.id.home_module_top_rv);
            modules[0] = list;
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
        });
        started(main);
        tap(item(modules[0], 0).findViewById(R.id.root_view));
        return main;
    }

    /** Job 48: module 3 opens the voice actors of its category (its tab selected, its actors shown); the gender filter reloads them. */
    @Test
    public void job48_voiceActorsByCategory() {
        String categories = ok("[{\"skillItemId\":\"k1\",\"skillItemName\":\"唱歌\"},{\"skillItemId\":\"k2\",\"skillItemName\":\"聊天\"}]");
        server.answer(CATEGORIES, categories);
        server.answer(path(OrderApi.class, "getFirstPageSkills"), categories);
        server.answer(VOICERS, ok("[{\"customerId\":\"91\",\"nickName\":\"声优甲\",\"skillItemName\":\"聊天\",\"price\":20,\"unitName\":\"小时\"}]"));
        MainActivity main = tapTopModule("4801", 3, "k2");
        VoicerCategoryActivity voicers = follow(main, VoicerCategoryActivity.class);
        View root = voicers.getWindow().getDecorView();
        waitUntil("the actors show", () -> findText(root, "声优甲") != null);
        assertTrue(visibleTexts(root).containsAll(java.util.Arrays.asList("唱歌", "聊天", "20", "音符/小时")));
        assertEquals(1, voicers.mViewPager.getCurrentItem());
        assertTrue(server.calls(VOICERS).stream().anyMatch(c -> "k2".equals(c.param("skillItemId"))));

        // the gender filter: "只看女生" (2) reloads each category with it
        tap(voicers.ivFilterView);
        View popup = voicers.filterPopup.getContentView();
        waitUntil("the filter shows", () -> shows((RecyclerView) popup.findViewById(R.id.tags), "只看女生"));
        int asked = server.calls(VOICERS).size();
        tap((View) findText(popup, "只看女生").getParent());
        waitUntil("the lists are asked again", () -> server.calls(VOICERS).size() >= asked + 2);
        assertTrue(server.calls(VOICERS).subList(asked, asked + 2).stream().allMatch(c -> "2".equals(c.param("type"))));
    }

    /** A rank module (5) without an item type opens the first rank list. */
    @Test
    public void rankModuleWithoutItemTypeOpensFirstRank() {
        MainActivity main = tapTopModule("4805", 5, "");
        assertEquals(1, nextStarted(main, com.cybetra.yami.ui.user.activity.UserRankingListActivity.class).getIntExtra("ranking_type", 0));
    }

    /** Job 50: module 4 opens one-tap matching (its price shown); "一键速配" starts a match for the chosen gender. */
    @Test
    public void job50_oneTapMatching() {
        server.answer(path(OrderApi.class, "getMatchTryChat"), ok("{\"productPrice\":10,\"hasFreePermission\":false}"));
        server.answer(path(OrderApi.class, "startMatchOrder"), ok("{\"businessCode\":\"1000\"}"));
        MainActivity main = tapTopModule("5001", 4, "");
        SounderMatchingActivity matching = follow(main, SounderMatchingActivity.class);
        // matching is for users with a bound phone
        com.cybetra.yami.ui.user.bean.User user = com.cybetra.yami.common.utils.UserSessionManager.getCurrentUser();
        user.bindPhone = true;
        com.cybetra.yami.common.utils.UserSessionManager.setCurrentUser(user);
        View root = matching.getWindow().getDecorView();
        waitUntil("the price shows", () -> findText(root, "10音符/分钟") != null);
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_PHONE_STATE);
        tap(matching.findViewById(R.id.tv_onekey_match));
        BackendServer.Call start = waitForCall(path(OrderApi.class, "startMatchOrder"));
        assertEquals("5001", start.param("customerId"));
        waitUntil("the search runs", () -> findText(root, "暂停寻找") != null);
    }
}
