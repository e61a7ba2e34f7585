package com.cybetra.yami.common.http;

import android.os.Message;
import android.text.TextUtils;

import com.cybetra.yami.common.base.BaseResponse;
import com.jess.arms.integration.AppManager;
import com.quatatec.plus.statistic.log.AppLogger;
import com.quatatec.plus.statistic.toast.ToastHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives the reply of one API call (the {@link BaseResponse} envelope) and hands it to the hooks
 * subclasses override. Subscribe it through {@link #asObserver()} (HttpRequestHelper.request and
 * BasePresenter.subscribe do).
 * <ul>
 * <li>start: onStart, onRequestStart, onLoadStart, onStarted;</li>
 * <li>code 200 with data: onNext(data) → onSuccess(data) → onLoadSuccess(data), each base
 * implementation passing on to the next;</li>
 * <li>code 200 without data: onEmpty(msg) → onEmpty();</li>
 * <li>another code, or no reply (network error, code -1): onError(msg, code) → onFailure(msg, code)
 * → onFailure(msg) → onErrorMessage(msg) → onMessage(msg) → onServerError(msg) → onLoadFailed(msg)
 * → onError(msg), which toasts the text. An override that does not call super ends the chain.
 * Codes 401, 409 and 423 are first handed to the app's login error handler (relogin, kicked out,
 * device refused);</li>
 * <li>end, after success or error: onFinish, onRequestEnd, onComplete, onLoadEnd, onFinished,
 * onCompleted; onCancel instead when the call is cancelled before its reply.</li>
 * </ul>
 */
public class BaseHttpObserver<T> {
    static final String NETWORK_ERROR = "网络异常，请稍后重试";
    private Disposable disposable;
    private boolean finished;

    public BaseHttpObserver() {
    }

    /** The rx Observer of the envelope that drives this object's hooks. */
    public Observer<BaseResponse<T>> asObserver() {
        return new Observer<BaseResponse<T>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                dispatchStart();
            }

            @Override
            public void onNext(BaseResponse<T> response) {
                dispatchResponse(response);
            }

            @Override
            public void onError(Throwable e) {
                AppLogger.log("http error: " + e);
                dispatchError(NETWORK_ERROR, -1);
                dispatchEnd();
            }

            @Override
            public void onComplete() {
                dispatchEnd();
            }
        };
    }

    /** Cancels the call; onCancel runs if no reply came yet. */
    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            if (!finished) {
                finished = true;
                onCancel();
            }
        }
    }

    /** True once the reply was handled or the call cancelled. */
    public boolean isFinished() {
        return finished;
    }

    void dispatchStart() {
        finished = false;
        onStart();
        onRequestStart();
        onLoadStart();
        onStarted();
    }

    void dispatchResponse(BaseResponse<T> response) {
        if (response == null) {
            dispatchError("", -1);
        } else if (response.isSuccess()) {
            if (response.data == null) {
                onEmpty(response.msg == null ? "" : response.msg);
            } else {
                onNext(response.data);
            }
        } else {
            dispatchError(response.msg == null ? "" : response.msg, response.code);
        }
    }

    void dispatchError(String msg, int code) {
        int what = loginErrorWhat(code);
        if (what != 0) {
            Message message = Message.obtain();
            message.what = what;
            message.obj = msg;
            AppManager.post(message);
        }
        onError(msg, code);
    }

    /** LoginErrorHandler's message for a server code: 6 relogin, 2 kicked out, 1 device refused. */
    static int loginErrorWhat(int code) {
        switch (code) {
            case BaseResponse.CODE_NOT_LOGGED_IN:
                return 6;
            case BaseResponse.CODE_KICKED_OUT:
                return 2;
            case BaseResponse.CODE_DEVICE_REFUSED:
                return 1;
            default:
                return 0;
        }
    }

    void dispatchEnd() {
        if (finished) {
            return;
        }
        finished = true;
        onFinish();
        onRequestEnd();
        onComplete();
        onLoadEnd();
        onFinished();
        onCompleted();
    }

    // ---- start ----

    protected void onStart() {
    }

    protected void onRequestStart() {
    }

    protected void onLoadStart() {
    }

    protected void onStarted() {
    }

    // ---- success ----

    protected void onNext(T data) {
        onSuccess(data);
    }

    protected void onSuccess(T data) {
        onLoadSuccess(data);
    }

    protected void onLoadSuccess(T data) {
    }

    protected void onEmpty(String msg) {
        onEmpty();
    }

    protected void onEmpty() {
    }

    // ---- error ----

    protected void onError(String msg, int code) {
        onFailure(msg, code);
    }

    protected void onFailure(String msg, int code) {
        onFailure(msg);
    }

    protected void onFailure(String msg) {
        onErrorMessage(msg);
    }

    protected void onErrorMessage(String msg) {
        onMessage(msg);
    }

    protected void onMessage(String msg) {
        onServerError(msg);
    }

    protected void onServerError(String msg) {
        onLoadFailed(msg);
    }

    protected void onLoadFailed(String msg) {
        onError(msg);
    }

    protected void onError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastHelper.show(msg);
        }
    }

    // ---- end ----

    protected void onFinish() {
    }

    protected void onRequestEnd() {
    }

    protected void onComplete() {
    }

    protected void onLoadEnd() {
    }

    protected void onFinished() {
    }

    protected void onCompleted() {
    }

    protected void onCancel() {
    }
}
