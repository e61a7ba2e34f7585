/*
 * Checks the matched-call screen's rules from both roles, using matchIntent and hallNotice from
 * MsgScreenJobsTest. The argument order of matchIntent (order, customer, voice actor) decides
 * which side the signed-in user is on. Call events come from RongCallClient and order notices from
 * IM, while status reports and topics go through the backend server's OrderApi calls. One test
 * uses a bare FragmentActivity to show that the user card dialog survives recreation.
 */
package com.cybetra.yami.ui.msg.activity;

import android.view.View;

import com.cybetra.yami.ui.live.view.fragment.RechargeDialogFragment;
import com.cybetra.yami.ui.msg.MsgTestBase;
import com.quatatec.plus.statistic.api.OrderApi;

import org.junit.Test;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;

import static com.cybetra.yami.ui.msg.activity.MsgScreenJobsTest.hallNotice;
import static com.cybetra.yami.ui.msg.activity.MsgScreenJobsTest.matchIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.BackendServer.ok;

/** The rules of the matched call (job 72) on either side: leaving early, the customer's side, recharge. */
public class MatchCallRulesTest extends MsgTestBase {

    /** Leaving (after the first two seconds) before the call connects reports status 3 and closes. */
    @Test
    public void leaveBeforeConnect() {
        // The signed-in user 7601 is the voice actor, calling customer 7650.
        startSignedIn("7601", 2);
        MatchConversationActivity call = launch(MatchConversationActivity.class, matchIntent("o76", "7650", "7601"));
        long opened = System.currentTimeMillis();
        // The close key only offers to leave after two seconds, so this waits a little past 2000
        // ms.
        waitUntil("two seconds have passed", () -> System.currentTimeMillis() - opened > 2100);
        call.buttonClose.performClick();
        waitUntil("the leave dialog shows", () -> dialogTexts().contains("狠心离开"));
        clickInDialog("狠心离开");
        String report = path(OrderApi.class, "reportMatchCallStatus");
        // Other status reports may come first, so any call that carries status 3 is enough.
        waitUntil("status 3 is reported", () -> server.calls(report).stream().anyMatch(c -> "3".equals(c.param("status"))));
        assertTrue(call.isFinishing());
    }

    /** The other side's card comes back with the card when Android recreates the screen. */
    @Test
    public void userCardSurvivesRecreation() {
        com.cybetra.yami.ui.home.bean.UserCardBean card = new com.cybetra.yami.ui.home.bean.UserCardBean();
        card.nickName = "小蓝";
        org.robolectric.android.controller.ActivityController<androidx.fragment.app.FragmentActivity> host =
                org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        com.cybetra.yami.ui.msg.dialog.MatchUserCardDialogFragment.newInstance(card).show(host.get().getSupportFragmentManager(), "");
        advance(100);
        // recreate destroys the host and builds it again. The dialog must rebuild its card from
        // its saved arguments, or the nickname would be lost.
        host.recreate();
        advance(100);
        assertTrue(dialogTexts().contains("小蓝"));
    }

    /** The customer answers the voice actor's call, reads the topics aloud, and is asked to recharge. */
    @Test
    public void customerSideReadAloudAndRecharge() {
        server.answer(path(OrderApi.class, "getMatchTopic"), ok("{\"baseline\":5,\"lexicons\":[\"今天天气真好\",\"晚安\"]}"));
        // The signed-in user 7701 is the customer this time, and 7750 is the voice actor.
        startSignedIn("7701", 0);
        MatchConversationActivity call = launch(MatchConversationActivity.class, matchIntent("o77", "7701", "7750"));
        // An incoming audio call marked voiceActorMatch is answered by the screen, which reports
        // status 1 (connected).
        RongCallClient.deliverCall("7750", RongCallCommon.CallMediaType.AUDIO, "{\"type\":\"voiceActorMatch\"}");
        assertEquals("1", waitForCall(path(OrderApi.class, "reportMatchCallStatus")).param("status"));

        waitUntil("the topic to read shows", () -> "“今天天气真好”".contentEquals(call.tvReadContent.getText()));
        nextTap();
        call.tvReadBtn.performClick();
        // Reading sends the prompt with the current topic to the voice actor's chat, then moves on
        // to the next lexicon.
        assertTrue(imHistory("7750").contains("请读一下: “今天天气真好” 这段话吧"));
        assertEquals("“晚安”", call.tvReadContent.getText().toString());

        // Notice type 4 asks the customer to recharge. Type 3 in job 72 ends the call instead.
        hallNotice("o77", 4, "n77");
        waitUntil("the recharge key shows", () -> call.mTextCharge.getVisibility() == View.VISIBLE
                && findText(call.recyclerView, "去充值") != null);
        findText(call.recyclerView, "去充值").performClick();
        waitUntil("the recharge sheet opens", () -> call.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof RechargeDialogFragment));
    }
}
