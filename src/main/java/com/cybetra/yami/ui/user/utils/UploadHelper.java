/*
 * Uploads local files as one multipart request and reports the url list, or a failure, to a
 * callback. A caller sets the callback on the shared instance and then calls upload. upload builds
 * one part per path and sends the parts with the type through the Retrofit interface made by
 * ApiClient. It then routes the observer's outcomes to the callback.
 */
package com.cybetra.yami.ui.user.utils;

import com.cybetra.yami.common.base.BaseResponse;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.http.HttpRequestHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Uploads local files (pictures, voice, video, cover) to the server, which answers their urls in
 * the same order. type tells the server what they are: 3 post pictures, 4 voice, 5 video, 6 cover.
 * The callback set last gets the result.
 */
public class UploadHelper {

    public interface UploadCallback {
        void onUploadSuccess(List<String> urls);

        void onUploadFail();
    }

    interface UploadApi {
        @Multipart
        @POST("file/upload")
        Observable<BaseResponse<List<String>>> upload(@Part("type") RequestBody type, @Part List<MultipartBody.Part> files);
    }

    private static final UploadHelper INSTANCE = new UploadHelper();

    private final HttpRequestHelper requests = new HttpRequestHelper();
    private UploadCallback uploadCallback;

    public static UploadHelper getInstance() {
        return INSTANCE;
    }

    public void setUploadCallback(UploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    public void upload(List<String> paths, String type) {
        // Captured now, so a callback set while this request is in flight gets only later results.
        // One must be set before calling, because the observer invokes it directly.
        UploadCallback callback = uploadCallback;
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            // Every file goes under the same part name "files", in list order. An empty list still
            // sends the request, with only the type part.
            parts.add(MultipartBody.Part.createFormData("files", file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file)));
        }
        requests.request(ApiClient.create(UploadApi.class).upload(RequestBody.create(MediaType.parse("text/plain"), type), parts),
                new BaseHttpObserver<List<String>>() {
                    @Override
                    protected void onSuccess(List<String> urls) {
                        callback.onUploadSuccess(urls);
                    }

                    @Override
                    protected void onEmpty() {
                        // An empty answer counts as a failure, just like an error.
                        callback.onUploadFail();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        callback.onUploadFail();
                    }
                });
    }
}
