/*
 * Renders the given view to a bitmap through the dialog, creates a new image entry in the shared
 * pictures collection, writes the bitmap into it as PNG and toasts the outcome.
 */
package com.cybetra.yami.ui.chatroom.widget;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.quatatec.plus.statistic.toast.ToastHelper;

import java.io.OutputStream;

/** Saves the laid-out PK result card to the pictures ("炫耀" shares it from there). */
class SaveWarPkImageRunnable implements Runnable {
    final ChatRoomWarResultVictoryDialog dialog;
    final View view;

    SaveWarPkImageRunnable(ChatRoomWarResultVictoryDialog dialog, View view) {
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public void run() {
        Bitmap bitmap = dialog.captureView(view);
        ContentValues values = new ContentValues();
        // Puts the current time in milliseconds in the name, so saves made at different moments
        // get different names.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "war_pk_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = view.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A null entry means the insert did not go through, so nothing is written.
        if (uri == null) {
            ToastHelper.show("保存失败");
            return;
        }
        // try-with-resources closes the stream even when compress fails; any failure opening or
        // writing shows the failure toast.
        try (OutputStream out = view.getContext().getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            ToastHelper.show("已保存到相册");
        } catch (Exception e) {
            ToastHelper.show("保存失败");
        }
    }
}
