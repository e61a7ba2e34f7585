/*
 * Media helpers for the photo picker screen: listing short device videos as a picker directory,
 * building the fade and rotate animations the screen plays, and preparing a crop fragment. The
 * crop output goes to a directory under external storage, and the fade animation reports its end
 * through AnimationEndListener.
 */
package com.quatatec.plus.statistic.community;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.blankj.utilcode.util.AppUtils;
import com.quatatec.plus.statistic.contract.PhotoContract;
import com.yalantis.ucrop.UCrop;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.ui.user.utils.CommonCallbacks;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.entity.Photo;
import me.iwf.photopicker.entity.PhotoDirectory;

public class PhotoPresenter extends BasePresenter<PhotoContract.View> implements PhotoContract.Presenter {
    private String createCropCacheDir() {
        // The path is the external storage root, then the package name, then crop/Image/. mkdirs
        // returns false when the directory already exists, and the result is not acted on, so the
        // path is returned either way.
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + AppUtils.getAppPackageName() + "/" + "crop/Image/";
        File storePathFile = new File(storePath);
        if (storePathFile.mkdirs()) {
        }
        return storePath;
    }


    public PhotoDirectory getVideoDirectory() {
        PhotoDirectory fileDirectory = new PhotoDirectory();
        List<Photo> list = new ArrayList<>();

        // Uses the presenter's context to query every external video, sorted by title.
        ContentResolver cr = context.getContentResolver();
        final String order = MediaStore.Video.Media.TITLE;
        final Cursor cursor = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, order);

        try {
            // A null cursor makes this call throw; the catch prints the exception and the
            // directory comes back with an empty list.
            cursor.moveToFirst();
            // On an empty result the cursor is already after the last row, so the loop body never
            // runs.
            while (!cursor.isAfterLast()) {
                // getColumnIndexOrThrow throws on a missing column, which ends the scan through
                // the catch but keeps the videos already added.
                final int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                final String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                final String album = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ALBUM));
                final String artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ARTIST));
                final String displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                final String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE));
                final String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                // The duration is read as an int in milliseconds and widened to long.
                final long duration = cursor.getInt(cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));

                final long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                final String resolution = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION));
                // only videos longer than 5 s, shorter than 30 s and smaller than 10 MB
                if (duration > 5000L && duration < 30000L && size < 10485760L) {
                    // Worked case: a 12 s, 4 MB clip (12000 ms, 4194304 bytes) is kept, while
                    // clips of exactly 5000 or 30000 ms, or exactly 10485760 bytes, fail the
                    // strict bounds.
                    Photo media = new Photo();
                    media.setId(id);
                    media.setPath(path);
                    media.setType(2);
                    media.setSize(size);
                    media.setDuration(duration);
                    list.add(media);
                }
                cursor.moveToNext();
            }

        } catch (final Exception ex) {
            ex.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }

        if (list.size() > 0) {
            // The first kept video in title order becomes the cover; with no videos, the cover
            // path stays unset.
            fileDirectory.setCoverPath(list.get(0).getPath());
        }

        fileDirectory.setName("选择视频");
        fileDirectory.setPhotos(list);

        return fileDirectory;
    }

    /**
     * The fade lasts 200 ms and keeps its end alpha. With a repeat count of 0 it plays once, so
     * the REVERSE mode has no visible effect, and the listener runs the optional callback when the
     * fade ends.
     */
    public AlphaAnimation createFadeAnimation(float start, float end, final CommonCallbacks.AnimationCallback callback) {
        AlphaAnimation animation = new AlphaAnimation(start, end);
        animation.setDuration(200);
        animation.setFillAfter(true);
        animation.setFillBefore(true);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(0);
        animation.setAnimationListener(new AnimationEndListener(this, callback));
        return animation;
    }

    /**
     * Both directions turn 180 degrees about the view's centre in 200 ms and keep the final angle:
     * true goes from 180 back to 0, false from 0 to 180, so alternating calls flip a view and then
     * return it.
     */
    public RotateAnimation createRotateAnimation(boolean isTop) {
        RotateAnimation rotateAnimation;
        if (isTop) {
            rotateAnimation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(200);
            rotateAnimation.setFillAfter(true);
        } else {
            rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(200);
            rotateAnimation.setFillAfter(true);
        }
        return rotateAnimation;
    }

    public void cropImage(Uri sourceUri, int width, int height) {
        // A null source returns without showing anything.
        if (sourceUri == null) {
            return;
        }
        // The output name is JPEG_ followed by the current millisecond count, so repeated crops
        // get distinct files in the same directory.
        String imageName = "JPEG_" + System.currentTimeMillis() + ".jpg";
        UCrop uCrop = UCrop.of(sourceUri, Uri.fromFile(new File(createCropCacheDir(), imageName)));
        // The crop keeps the source aspect ratio with free-style cropping off, writes JPEG at
        // quality 100, and hides the bottom controls and grid on a white background.
        uCrop.useSourceImageAspectRatio();
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setHideBottomControls(true);
        options.setCompressionQuality(100);
        options.setFreeStyleCropEnabled(false);
        options.setShowCropGrid(false);
        options.setRootViewBackgroundColor(Color.parseColor("#FFFFFF"));
        uCrop.withOptions(options);
        // The crop screen is embedded as a fragment built from the UCrop intent's extras rather
        // than started as an activity, and the view also receives the source path.
        view.showCropFragment(sourceUri.getPath(), uCrop.getFragment(uCrop.getIntent(context).getExtras()));
    }


}
