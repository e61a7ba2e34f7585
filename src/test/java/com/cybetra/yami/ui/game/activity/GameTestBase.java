package com.cybetra.yami.ui.game.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.quatatec.plus.statistic.api.LiveApiService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import support.AppTestBase;

import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.ok;

/** What the game-room tests share: a game screen opened as its callers open it, and taps past the click guards. */
public abstract class GameTestBase extends AppTestBase {
    static final String JOIN = path(LiveApiService.class, "joinCanvasRoom");
    static final String LEAVE = path(LiveApiService.class, "leaveGame");

    /** Waits until the activity starts a screen of this class, and returns its intent. */
    Intent waitForStart(Activity from, Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        waitUntil(screen.getSimpleName() + " is started", () -> {
            for (Intent next; found[0] == null && (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Picks the item with this text in the list of the dialog shown last. */
    static void pickInDialog(String item) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no \"" + item + "\" in the dialog's list");
    }

    /** The reply of live/game/draw/join for a room. */
    static String room(String roomId, String channel, int gameType, String title) {
        return ok("{\"roomId\":\"" + roomId + "\",\"roomChannel\":\"" + channel + "\",\"gameType\":" + gameType
                + ",\"roomTitle\":\"" + title + "\"}");
    }

    /** The intent a starter (run with the application as its context) asked for. */
    static Intent started() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    /** The path of a GET whose path names the room. */
    static String roomPath(String method, String roomId) {
        return path(LiveApiService.class, method).replace("{roomId}", roomId);
    }
}
