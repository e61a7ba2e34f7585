// Stand-in for PhotoPicker's media store reader: the device's images grouped by album, the first
// directory holding all of them. The result is handed to the callback on the main thread after the
// caller's setup has run.
package me.iwf.photopicker.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.entity.Photo;
import me.iwf.photopicker.entity.PhotoDirectory;

public class MediaStoreHelper {
    public static final String EXTRA_SHOW_GIF = "SHOW_GIF";
    public static final String ALL_PHOTOS = "所有图片";

    public interface PhotosResultCallback {
        void onResultCallback(List<PhotoDirectory> directories);
    }

    /**
     * This stub ignores loaderManager and queries on the calling thread before posting the result;
     * PhotoPicker starts a loader through it and reads in the background.
     */
    public static void getPhotoDirs(LoaderManager loaderManager, FragmentActivity activity, Bundle args,
                                    PhotosResultCallback callback) {
        boolean showGif = args != null && args.getBoolean(EXTRA_SHOW_GIF, false);
        List<PhotoDirectory> directories = read(activity.getContentResolver(), showGif);
        new Handler(Looper.getMainLooper()).post(() -> callback.onResultCallback(directories));
    }

    private static List<PhotoDirectory> read(ContentResolver resolver, boolean showGif) {
        Map<String, List<Photo>> albums = new LinkedHashMap<>();
        List<Photo> all = new ArrayList<>();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.MIME_TYPE};
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String mime = cursor.getString(4);
                if (!showGif && "image/gif".equals(mime)) {
                    continue;
                }
                Photo photo = new Photo();
                photo.setId(cursor.getInt(0));
                photo.setPath(cursor.getString(1));
                photo.setSize(cursor.getLong(3));
                // Albums are keyed by display name here, so two folders with one name merge;
                // PhotoPicker groups by bucket id.
                String album = cursor.getString(2);
                if (!albums.containsKey(album)) {
                    albums.put(album, new ArrayList<>());
                }
                albums.get(album).add(photo);
                all.add(photo);
            }
        }
        List<PhotoDirectory> directories = new ArrayList<>();
        directories.add(directory(ALL_PHOTOS, all));
        for (Map.Entry<String, List<Photo>> album : albums.entrySet()) {
            directories.add(directory(album.getKey(), album.getValue()));
        }
        return directories;
    }

    private static PhotoDirectory directory(String name, List<Photo> photos) {
        PhotoDirectory directory = new PhotoDirectory();
        directory.setName(name);
        directory.setPhotos(photos);
        if (!photos.isEmpty()) {
            directory.setCoverPath(photos.get(0).getPath());
        }
        return directory;
    }
}
