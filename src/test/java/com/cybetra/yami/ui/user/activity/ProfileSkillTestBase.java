package com.cybetra.yami.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import support.AppTestBase;

import static org.robolectric.Shadows.shadowOf;

/** What the profile, skill and order-setting tests share: taps, typing and results handed back. */
public abstract class ProfileSkillTestBase extends AppTestBase {

    static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The intent of the screen of this class the activity has started by now (others are skipped), or null. */
    static Intent startedNow(Activity from, Class<? extends Activity> screen) {
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        return null;
    }

    /** The finished screen's result, handed to the screen that started it for a result with that intent. */
    static void returnResult(Activity from, Activity to, Intent started) {
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }
}
