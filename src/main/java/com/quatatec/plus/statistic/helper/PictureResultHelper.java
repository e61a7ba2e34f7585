package com.quatatec.plus.statistic.helper;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.cybetra.yami.ui.community.activity.EditSpeechActivity;

import java.util.ArrayList;

/** Pictures picked for a post: the post editor opens with them, over the current screen. */
public class PictureResultHelper {

    public static void onPicturesSelected(ArrayList<String> paths) {
        Activity top = ActivityUtils.getTopActivity();
        if (top != null && paths != null && !paths.isEmpty()) {
            EditSpeechActivity.startWithPhotos(top, paths);
        }
    }
}
