package com.cybetra.yami.ui.user;

import android.view.View;

import com.cybetra.yami.common.utils.ClickUtils;

import org.junit.Before;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import support.AppTestBase;

/** What the mine-tab, wallet and task tests share: taps as a user makes them, none dropped by an earlier test's. */
public abstract class MineTestBase extends AppTestBase {

    @Before
    public void noEarlierTap() throws Exception {
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        // a tap that closed an earlier test leaves the butterknife debounce off
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Taps the view a second after the previous tap. */
    protected void tap(View view) {
        advance(1000);
        view.performClick();
    }

    /** The list row showing the text (the text's parent), or fails. */
    protected static View row(View list, String text) {
        View view = findText(list, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + visibleTexts(list));
        }
        return (View) view.getParent();
    }
}
