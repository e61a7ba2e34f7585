package com.cybetra.yami.ui.user;

import android.view.View;




import support.AppTestBase;

/** What the mine-tab, wallet and task tests share: taps as a user makes them, none dropped by an earlier test's. */
public abstract class MineTestBase extends AppTestBase {

    /** The list row showing the text (the text's parent), or fails. */
    protected static View row(View list, String text) {
        View view = findText(list, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + visibleTexts(list));
        }
        return (View) view.getParent();
    }
}
