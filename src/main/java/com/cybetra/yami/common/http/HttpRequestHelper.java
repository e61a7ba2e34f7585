package com.cybetra.yami.common.http;

import com.cybetra.yami.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs API calls for one owner: the call goes out on the io scheduler, the observer's hooks run on
 * the main thread, and every running call can be cancelled with clear() or cancelAll().
 */
public class HttpRequestHelper {
    private final List<BaseHttpObserver<?>> observers = new ArrayList<>();

    public <T> void request(Observable<? extends BaseResponse> observable, BaseHttpObserver<T> observer) {
        observers.removeIf(BaseHttpObserver::isFinished);
        observers.add(observer);
        run(observable, observer);
    }

    @SuppressWarnings("unchecked")
    static <T> void run(Observable<? extends BaseResponse> observable, BaseHttpObserver<T> observer) {
        ((Observable<BaseResponse<T>>) observable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer.asObserver());
    }

    public void clear() {
        for (BaseHttpObserver<?> observer : observers) {
            observer.cancel();
        }
        observers.clear();
    }

    public void cancelAll() {
        clear();
    }
}
