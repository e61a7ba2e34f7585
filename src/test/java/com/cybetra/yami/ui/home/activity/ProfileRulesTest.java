package com.cybetra.yami.ui.home.activity;

import android.view.View;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.home.HomeTestBase;
import com.quatatec.plus.statistic.api.LiveApiService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static server.BackendServer.error;
import static server.BackendServer.ok;

/** The rules the profile jobs (41-47) rest on: one's own page, a non-anchor, a guest, the room password, a failed load. */
public class ProfileRulesTest extends HomeTestBase {

    PersonalHomePageActivity open(String viewer, String userId) {
        server.answer(path(LiveApiService.class, "getDynamicsHomePage"), ok("{\"list\":[]}"));
        if (viewer != null) {
            signIn(viewer);
        }
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), PersonalHomePageActivity.class)
                .putExtra("extra_user_id", userId).putExtra(PersonalHomePageActivity.PARAM_TAB_INDEX, 1)
                .putExtra(PersonalHomePageActivity.PARAM_FROM_PATH, "1");
        return launch(PersonalHomePageActivity.class, intent);
    }

    static View root(PersonalHomePageActivity page) {
        return page.getWindow().getDecorView();
    }

    /** One's own page: "我的主页", edit instead of report, no follow button, and the skill tip is asked. */
    @Test
    public void ownPage() {
        server.answer(ProfileJobsTest.PROFILE, ProfileJobsTest.profile("").replace("\"viewCustomerId\":77", "\"viewCustomerId\":8101"));
        PersonalHomePageActivity page = open("8101", "8101");
        waitUntil("the page shows", () -> findText(root(page), "我的主页") != null);
        assertEquals(View.VISIBLE, page.mTitleEditIv.getVisibility());
        assertEquals(View.GONE, page.mTitleJuBaoIv.getVisibility());
        assertNull(findText(root(page), "关注"));
        assertEquals(View.GONE, page.mActionBottomLy.getVisibility());
        waitForCall(path(com.quatatec.plus.statistic.api.UserApi.class, "querySkillMessages"));
    }

    /** A user who is no anchor: the chat prompt instead of the order bar, and only the posts and gifts tabs. */
    @Test
    public void nonAnchor() {
        server.answer(ProfileJobsTest.PROFILE, ProfileJobsTest.profile("").replace("\"vStatus\":2", "\"vStatus\":0"));
        PersonalHomePageActivity page = open("8201", "77");
        waitUntil("the page shows", () -> findText(root(page), "小红的主页") != null);
        assertEquals(View.VISIBLE, page.mLLChatNoAnchor.getVisibility());
        assertEquals(View.GONE, page.mActionBottomLy.getVisibility());
        assertEquals(2, page.mSlidingTabLayoutTab.getTabCount());
        assertEquals(0, page.mViewPagerTab.getCurrentItem());
        assertNull(findText(page.mSlidingTabLayoutTab, "技能"));
    }

    /** A guest who taps follow or chat is sent to login; nothing is sent. */
    @Test
    public void guestGoesToLogin() {
        server.answer(ProfileJobsTest.PROFILE, ProfileJobsTest.profile(""));
        PersonalHomePageActivity page = open(null, "77");
        waitUntil("the page shows", () -> findText(root(page), "小红的主页") != null);
        tap(findText(root(page), "关注"));
        assertTrue(started(page).toString().contains("Login"));
        tap(page.findViewById(R.id.chat_tv));
        assertTrue(started(page).toString().contains("Login"));
        assertNull(server.last(ProfileJobsTest.FOLLOW));
    }

    /** A locked party room asks for its password; the right one enters the room. */
    @Test
    public void roomPassword() {
        server.answer(ProfileJobsTest.PROFILE, ProfileJobsTest.profile(""));
        server.answer(ProfileJobsTest.ROOM_STATE, ok("{\"state\":2,\"roomId\":\"c77\",\"chatRoomId\":\"c77\"}"));
        server.answer(ProfileJobsTest.PASSWORD, ok("{\"checkStatus\":\"0\"}"));
        PersonalHomePageActivity page = open("8401", "77");
        waitUntil("the room entry shows", () -> page.mCLChatRoom.getVisibility() == View.VISIBLE);
        tap(page.mCLChatRoom);
        waitUntil("the password is asked", () -> dialogTexts().contains("输入派对密码"));
        server.answer(ProfileJobsTest.PASSWORD, ok("{\"checkStatus\":\"1\"}"));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // the 4-digit password is checked as soon as it is complete
        ((android.widget.EditText) firstOf(dialog.getWindow().getDecorView(), android.widget.EditText.class)).setText("1234");
        waitUntil("the password is checked", () -> "1234".equals(server.last(ProfileJobsTest.PASSWORD).param("password")));
        assertEquals("c77", server.last(ProfileJobsTest.PASSWORD).param("roomId"));
        opened(page, "ChatRoomActivity");
    }

    /** A profile that fails to load tells the server's message. */
    @Test
    public void failedProfile() {
        server.answer(ProfileJobsTest.PROFILE, error(500, "用户不存在"));
        open("8501", "77");
        waitUntil("the message shows", () -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    static View firstOf(View view, Class<?> cls) {
        if (cls.isInstance(view)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = firstOf(group.getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
