package com.quatatec.plus.statistic.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.cybetra.yami.ui.app.MainActivity;
import com.cybetra.yami.ui.user.activity.LoginCodeActivity;
import com.cybetra.yami.ui.user.activity.UserAuthenticationActivity;
import com.quatatec.plus.statistic.router.Router;

import org.junit.Test;

import support.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The app's own links that job 9 opens (Router → DeepLinkHandler), as MainActivity hands them on. */
public class DeepLinkRulesTest extends AppTestBase {

    private static void drain(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // what the start itself opened
        }
    }

    /** A jump link opens its url with the link's page parameters; need_login sends a guest to login instead. */
    @Test
    public void jumpLinkOpensWebPageAfterLogin() {
        MainActivity main = startApp();
        drain(main);
        String link = "yamiinner://com.cybetra.yami/jump?url=https://h5.example/p?a=1&id=7&need_login=1&no_title=1";
        Router.open(main, link);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginCodeActivity.class.getName(), login.getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());

        signIn("901");
        Router.open(main, link);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://h5.example/p?a=1&id=7", web.getDataString());
        assertEquals(link, web.getStringExtra("jump_uri"));
    }

    /** /auth opens the real-name page, the treasure page shows its dialog, an unknown native page opens nothing. */
    @Test
    public void authTreasureAndUnknownPage() {
        MainActivity main = startApp();
        drain(main);
        Router.open(main, "yami://com.cybetra.yami/auth");
        nextStarted(main, UserAuthenticationActivity.class);

        Router.open(main, "yami://com.cybetra.yami/native?name=treasure");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("WealthExpeditionFragment"));

        Router.open(main, "yami://com.cybetra.yami/native?name=nowhere&id=1");
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
