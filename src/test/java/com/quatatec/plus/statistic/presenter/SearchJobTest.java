package com.quatatec.plus.statistic.presenter;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.home.activity.SearchActivity;
import com.quatatec.plus.statistic.api.UserApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;
import support.AppTestBase;

import static org.junit.Assert.assertEquals;
import static server.BackendServer.ok;

/** Job 112 (SearchPresenter, through the search screen the chat and message tabs open). */
public class SearchJobTest extends AppTestBase {

    /**
     * RecyclerView adds its row views only during layout, so without this exact 1080×1920 measure
     * and layout findText would find no rows to search.
     */
    private static boolean shows(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return findText(list, text) != null;
    }

    /** Opening search asks the default word and the recommended users; they show, and an empty search looks for the word. */
    @Test
    public void job112_searchWordAndRecommendations() {
        String words = path(UserApi.class, "searchDefaultWord");
        String recommend = path(UserApi.class, "searchRecommendPage");
        String users = path(UserApi.class, "searchUsers");
        // The answers are registered before signIn and launch because the screen sends both
        // requests as soon as it opens.
        server.answer(words, ok("{\"defaultWord\":\"小蓝\"}"));
        server.answer(recommend, ok("{\"list\":[{\"customerId\":\"88\",\"customerAppId\":\"1088\",\"nickName\":\"小绿\"}]}"));
        signIn("11201");
        SearchActivity search = launch(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        // signIn("11201") sets uid to "u11201", and both opening requests must carry that uid.
        assertEquals("u11201", waitForCall(words).param("uid"));
        assertEquals("u11201", waitForCall(recommend).param("uid"));
        EditText input = search.findViewById(R.id.et_input);
        TextView tip = search.findViewById(R.id.tv_tip);
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // "小绿  ID:1088" joins the nickName and the customerAppId (1088, not customerId 88) with
        // two spaces. shows runs again on each pass of waitUntil, so the layout is redone after
        // the reply arrives.
        waitUntil("the word and the recommendations show", () -> "小蓝".contentEquals(input.getHint())
                && "推荐".contentEquals(tip.getText()) && shows(list, "小绿  ID:1088"));

        // No text was typed, so the search falls back to the hint word, and the users request's
        // keyword is "小蓝".
        search.findViewById(R.id.tv_do_search).performClick();
        BackendServer.Call call = waitForCall(users);
        assertEquals("小蓝", call.param("keyword"));
        assertEquals("u11201", call.param("uid"));
    }
}
