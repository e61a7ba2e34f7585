package com.cybetra.yami.ui.community.utils;

import com.yalantis.ucrop.UCropFragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Saves the crops of the chosen photos off the main thread, then hands their files' paths, in the
 * same order, to the callback on the main thread. A crop that could not be saved is left out.
 */
public class CropResultSaver {

    public interface Callback {
        void onSaved(List<String> paths);
    }

    public CropResultSaver(List<UCropFragment> crops, Callback callback) {
        Observable.fromCallable(() -> {
            List<String> paths = new ArrayList<>();
            for (UCropFragment crop : crops) {
                String path = crop.cropAndSaveImage();
                if (path != null) {
                    paths.add(path);
                }
            }
            return paths;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSaved);
    }
}
