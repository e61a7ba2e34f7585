package com.quatatec.plus.statistic.checkmanager;

import com.quatatec.plus.statistic.contentcheck.ContentChecker;
import com.quatatec.plus.statistic.textcheck.TextCheckListener;

/** Text moderation (ContentChecker) of a text and its extra text, e.g. a nickname and a signature. */
public class TextCheckManager {

    private static final TextCheckManager INSTANCE = new TextCheckManager();

    public static TextCheckManager getInstance() {
        return INSTANCE;
    }

    public void checkText(String text, String extraText, String scene, TextCheckListener listener) {
        ContentChecker.getInstance().checkText("", text + extraText, scene, listener);
    }
}
