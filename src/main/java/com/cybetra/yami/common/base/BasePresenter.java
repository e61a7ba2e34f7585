package com.cybetra.yami.common.base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.http.HttpRequestHelper;
import com.quatatec.plus.statistic.dialog.LoadingDialogHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;

/**
 * Base of the presenters: holds the attached view (and its Activity and Context) and runs API calls
 * for it. subscribe, addSubscription, addSubscribe and request are one thing under the names the
 * presenters use: the call runs on io, its observer's hooks on the main thread, and detachView
 * cancels whatever is still running.
 */
public class BasePresenter<V> {
    public V view;
    public Context context;
    public Activity activity;
    private final HttpRequestHelper requests = new HttpRequestHelper();

    public BasePresenter() {
    }

    public BasePresenter(V view) {
        attachView(view);
    }

    public void attachView(V view) {
        this.view = view;
        if (view instanceof Activity) {
            activity = (Activity) view;
            context = activity;
        } else if (view instanceof Fragment) {
            activity = ((Fragment) view).getActivity();
            if (((Fragment) view).getContext() != null) {
                context = ((Fragment) view).getContext();
            }
        }
    }

    public void detachView() {
        requests.clear();
        view = null;
    }

    public void detach() {
        detachView();
    }

    public <T> void subscribe(Observable<? extends BaseResponse> observable, BaseHttpObserver<T> observer) {
        requests.request(observable, observer);
    }

    public <T> void addSubscription(Observable<? extends BaseResponse> observable, BaseHttpObserver<T> observer) {
        subscribe(observable, observer);
    }

    public <T> void addSubscribe(Observable<? extends BaseResponse> observable, BaseHttpObserver<T> observer) {
        subscribe(observable, observer);
    }

    public <T> void request(Observable<? extends BaseResponse> observable, BaseHttpObserver<T> observer) {
        subscribe(observable, observer);
    }

    /**
     * The presenter named by the owner class's type argument (e.g. BaseActivity of HomePresenter2),
     * made with its no-argument constructor; null when there is none.
     */
    @SuppressWarnings("unchecked")
    public static <P> P create(Object owner) {
        for (Class<?> cls = owner.getClass(); cls != null; cls = cls.getSuperclass()) {
            if (!(cls.getGenericSuperclass() instanceof ParameterizedType)) {
                continue;
            }
            Type arg = ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[0];
            if (!(arg instanceof Class) || !BasePresenter.class.isAssignableFrom((Class<?>) arg)) {
                continue;
            }
            if (Modifier.isAbstract(((Class<?>) arg).getModifiers())) {
                return null;
            }
            try {
                Constructor<?> constructor = ((Class<?>) arg).getDeclaredConstructor();
                constructor.setAccessible(true);
                return (P) constructor.newInstance();
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public void showLoading(String message, boolean cancelable) {
        if (activity != null && !activity.isFinishing()) {
            LoadingDialogHelper.show(activity, cancelable);
        }
    }

    public void showLoading() {
        showLoading("", false);
    }

    public void dismissLoading() {
        LoadingDialogHelper.dismiss();
    }

    /** Closes the loading dialog; the arguments are those it was shown with. */
    public void dismissLoading(String message, boolean cancelable) {
        dismissLoading();
    }

    public void hideLoading() {
        dismissLoading();
    }
}
