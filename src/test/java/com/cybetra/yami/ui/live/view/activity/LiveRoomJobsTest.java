/*
 * Covers four jobs of a live room: grabbing a red packet, an anchor starting a live and inviting a
 * PK by id, the anchor's music, and the anchor card's rank and follow. Audience tests enter a room
 * through enterLive, and anchor tests go through startAnchor or StartLiveActivity. Room events are
 * pushed in with deliverToRoom and a JSON room message. Each test queues the backend answer before
 * the tap that needs it, then checks the call's parameters and what the screen shows.
 */
package com.cybetra.yami.ui.live.view.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.live.view.StartLiveActivity;
import com.quatatec.mediaEngine.LocalAudioEngine;
import com.quatatec.mediaEngine.MediaEngineManager;
import com.quatatec.plus.statistic.api.LiveApiService;
import com.quatatec.plus.statistic.api.UserApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import io.rong.imlib.RongIMClient;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.BackendServer.ok;

/** Jobs 105, 106, 107 and 110 of JOBS.md: a live room as a home live card or the anchor's start opens it. */
public class LiveRoomJobsTest extends LiveRoomTestBase {
    /** Job 105: a red packet arrives in the room; opening it grabs it on the server. */
    @Test
    public void job105_grabRedPacket() {
        // Signs in 1051 and enters room r5; customerId 1051 comes back as the grab's parameter.
        AudienceActivity live = enterLive("1051", "r5");
        View packet = live.findViewById(R.id.live_red_packet);
        assertEquals(View.GONE, packet.getVisibility());
        // A type-118 message from the anchor (id 20) carries envelopeId e1, which is the id the
        // grab sends.
        RongIMClient.deliverToRoom("r5", "20", roomMessage("{\"type\":118,\"envelopeId\":\"e1\"}"));
        waitUntil("the packet shows", () -> packet.getVisibility() == View.VISIBLE);
        server.answer(path(LiveApiService.class, "receiveEnvelope"), ok("{}"));
        tap(packet);
        BackendServer.Call grab = waitForCall(path(LiveApiService.class, "receiveEnvelope"));
        assertEquals("r5", grab.param("roomId"));
        assertEquals("e1", grab.param("envelopeId"));
        assertEquals("1051", grab.param("customerId"));
        waitUntil("the result shows", () -> "抢到红包啦".equals(ShadowToast.getTextOfLatestToast()));
        // Once the packet is grabbed, it leaves the room view.
        assertEquals(View.GONE, packet.getVisibility());
    }

    /** Job 106: the anchor starts a live from the mine menu's screen, then invites another anchor by id to a PK. */
    @Test
    public void job106_launchPkById() {
        signIn("1061");
        server.answer(path(LiveApiService.class, "startLive"), ok("{\"roomId\":\"r6\"}"));
        // Swaps the anchor id in the LIVE answer for 1061, so the signed-in user joins as the
        // anchor.
        server.answer(path(LiveApiService.class, "joinLiveRoom"), ok(LIVE.replace("\"20\"", "\"1061\"")));
        StartLiveActivity start = launch(StartLiveActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartLiveActivity.class));
        ((EditText) start.findViewById(R.id.start_live_title)).setText("晚安电台");
        tap(start.findViewById(R.id.start_live_go));
        assertEquals("晚安电台", waitForCall(path(LiveApiService.class, "startLive")).param("liveTitle"));
        // The start screen finishes once startLive answers; follow then picks up the LiveActivity
        // it started.
        waitUntil("the live room opens", start::isFinishing);
        LiveActivity live = follow(start, LiveActivity.class);
        settle(path(LiveApiService.class, "joinLiveRoom"));
        tap(live.findViewById(R.id.live_pk));
        // The PK sheet is a DialogFragment tagged "pk" on the room fragment's child manager, so
        // its views are read through its dialog window.
        DialogFragment sheet = (DialogFragment) room(live).getChildFragmentManager().findFragmentByTag("pk");
        View sheetView = sheet.getDialog().getWindow().getDecorView();
        server.answer(path(LiveApiService.class, "searchPk"), ok("{\"customerId\":\"21\",\"appId\":\"8821\",\"nickName\":\"主播小北\"}"));
        server.answer(path(LiveApiService.class, "launchPk"), ok("{}"));
        tap(findText(sheetView, "输入ID邀请"));
        View input = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) findEditText(input)).setText("8821");
        tap(findText(input, "确定"));
        // The search sends the typed appId (8821). The invitation then uses the customerId the
        // search returned (21), not the appId.
        assertEquals("8821", waitForCall(path(LiveApiService.class, "searchPk")).param("appId"));
        BackendServer.Call launch = waitForCall(path(LiveApiService.class, "launchPk"));
        assertEquals("21", launch.param("targetCustomerId"));
        // With no duration picked, the invitation sends "1".
        assertEquals("1", launch.param("duration"));
        waitUntil("the invitation is confirmed", () -> "已向主播小北发起PK".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Job 107: the anchor plays a song of the music folder into the room. */
    @Test
    public void job107_anchorMusic() throws IOException {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        File song = new File(dir, "夜曲.mp3");
        // Creates an empty file if none exists, so the music list has one entry to tap.
        assertTrue(song.exists() || song.createNewFile());
        LiveActivity live = startAnchor("1071", "r7");
        tap(live.findViewById(R.id.live_music));
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "夜曲.mp3"));
        // Picking the song hands its full path to the audio engine as the mixing file.
        assertEquals(song.getPath(), ((LocalAudioEngine) MediaEngineManager.getInstance().getEngine()).mixingFile);
    }

    /** Job 107: the anchor card's 贡献榜 opens the room's contribution rank, then its gift records. */
    @Test
    public void job107_anchorCardRank() {
        AudienceActivity live = enterLive("1072", "r72");
        server.answer(path(LiveApiService.class, "getLiveRankPhotos"), ok("[{\"avatar\":\"a1\",\"capacity\":520}]"));
        server.answer(path(LiveApiService.class, "getLatestWater"), ok("[{\"nickName\":\"小北\",\"receiveNickName\":\"主播小安\",\"giftName\":\"玫瑰\",\"giftNum\":2}]"));
        tap(live.findViewById(R.id.live_anchor_avatar));
        clickInDialog("贡献榜");
        assertEquals("r72", waitForCall(path(LiveApiService.class, "getLiveRankPhotos")).param("roomId"));
        // Rank rows read as place, two spaces, then capacity: the first entry with 520 gives "1
        // 520".
        waitUntil("the rank shows", () -> dialogTexts().contains("1  520"));
        clickInDialog("礼物记录");
        // A gift record reads as sender, "送给", receiver, gift name, then "x" and the count.
        waitUntil("the records show", () -> dialogTexts().contains("小北 送给 主播小安 玫瑰 x2"));
    }

    /** Job 110: the anchor's card follows the anchor through the room controller; the follow buttons go. */
    @Test
    public void job110_followAnchorFromCard() {
        AudienceActivity live = enterLive("1101", "r10");
        server.answer(path(UserApi.class, "addOrCancelFans"), ok("{}"));
        tap(live.findViewById(R.id.live_anchor_avatar));
        assertTrue(dialogTexts().containsAll(Arrays.asList("主播小安", "ID r10", "+关注")));
        clickInDialog("+关注");
        BackendServer.Call follow = waitForCall(path(UserApi.class, "addOrCancelFans"));
        // A follow sends type 1, the viewer as fansId and the anchor (20) as attendedId.
        assertEquals(Arrays.asList("1", "1101", "20"), Arrays.asList(follow.param("type"), follow.param("fansId"), follow.param("attendedId")));
        waitUntil("the card says followed", () -> shownDialogsShow("已关注"));
        // Once the follow succeeds, the room's own follow button is hidden too.
        assertEquals(View.GONE, live.findViewById(R.id.live_follow).getVisibility());
    }
}
