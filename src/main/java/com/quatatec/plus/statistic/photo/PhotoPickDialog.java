/*
 * Offers two fixed choices through ChoiceDialog and maps its first and second choice to the two
 * methods of PickCallback.
 */
package com.quatatec.plus.statistic.photo;

import android.content.Context;

import com.quatatec.plus.statistic.dialog.ChoiceDialog;

/** Picks the source of a photo: the camera (onItemSelected) or the album (onCancelled). */
public class PhotoPickDialog extends ChoiceDialog {

    public PhotoPickDialog(Context context, PickCallback callback) {
        // The first label maps to onFirstChoice and the second to onSecondChoice; the callback is
        // captured by the anonymous listener.
        super(context, "拍照", "从相册选择", new OnChoiceListener() {
            @Override
            public void onFirstChoice() {
                callback.onItemSelected();
            }

            @Override
            public void onSecondChoice() {
                // The second choice is reported as onCancelled even though it is a real selection.
                callback.onCancelled();
            }
        });
    }

    public interface PickCallback {
        void onItemSelected();

        void onCancelled();
    }
}
