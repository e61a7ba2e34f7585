/*
 * Uploads the media for a new dynamic and publishes it. Images are compressed with Luban, uploaded
 * as type "3", and come back as URLs through ImageUploadCallback; voice and video go through
 * uploadFile with MediaUploadCallback, and a video is uploaded together with its cover as types
 * "5" and "6". publishDynamic then sends the post as JSON. uploadVoice, uploadImages and
 * uploadMedia show a loading indicator first, which ImageUploadCallback and submitIfReady dismiss.
 */
package com.quatatec.plus.statistic.community;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.quatatec.plus.statistic.contract.PublishContract;
import com.quatatec.plus.statistic.log.AppLogger;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.app.App;
import com.cybetra.yami.ui.user.bean.User;
import com.cybetra.yami.ui.user.utils.UploadHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class PublishPresenter extends BasePresenter<PublishContract.View> implements PublishContract.Presenter {
    /**
     * Shared with the upload flow: uploadMedia clears coverUrl and contentText, and submitIfReady
     * reads both.
     */
    String coverUrl;
    String contentText;

    @Override

    public void uploadMedia(String videoPath, String coverPath) {
        // Clearing both values first means a value left over from an earlier upload cannot satisfy
        // submitIfReady.
        coverUrl = "";
        contentText = "";
        showLoading("", false);
        // The two uploads start one after the other, each with its own MediaUploadCallback
        // carrying its type.
        uploadFile(videoPath, "5");
        uploadFile(coverPath, "6");
    }

    @Override
    public void uploadFile(String filePath, String type) {
        // An empty or null path shows a toast and reports failure to the view without uploading.
        if (TextUtils.isEmpty(filePath)) {
            ToastHelper.show("文件路径不能不能空~");
            view.onUploadFailed();
            return;
        }
        UploadHelper uploadHelper = UploadHelper.getInstance();
        // The callback is set on the UploadHelper instance before upload is called, so this
        // request's results go to a MediaUploadCallback tagged with its type.
        uploadHelper.setUploadCallback(new MediaUploadCallback(this, type));
        List<String> photoPathList = new ArrayList<>();
        photoPathList.add(filePath);
        uploadHelper.upload(photoPathList, type);
    }

    final void submitIfReady() {
        // The pair is handed on only when both the cover URL and the content text are non-empty;
        // otherwise the view gets onUploadFailed.
        if (TextUtils.isEmpty(coverUrl) || TextUtils.isEmpty(contentText)) {
            view.onUploadFailed();
            return;
        }
        dismissLoading();
        view.onMediaUploaded(contentText, coverUrl);
    }


    @Override
    public void publishDynamic(int dyType, String contentLabel, List<String> contentVal, String thumbnailUrl, int voiceTime, String customerSkillId) {
        User user = com.cybetra.yami.common.utils.UserSessionManager.getCurrentUser();
        // With no current user, the view gets onUploadFailed and no request is sent.
        if (user == null) {
            view.onUploadFailed();
            return;
        }
        JSONObject json = new JSONObject();
        json.put("uid", (Object) user.uid);
        json.put("dyType", (Object) dyType);
        json.put("content", (Object) contentLabel);
        // contentVal is put as a list, which fastjson writes as a JSON array, e.g.
        // ["a.jpg","b.jpg"].
        json.put("url", (Object) contentVal);
        // customerSkillId and customerId are put even when null, and fastjson's default output
        // leaves null entries out.
        json.put("customerSkillId", customerSkillId);
        json.put("customerId", UserSessionManager.getCustomerId());
        // Optional fields are added only when set: the thumbnail only when non-empty, and
        // voiceTime only when it is not 0.
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            json.put("thumbnailUrl", (Object) thumbnailUrl);
        }

        if (voiceTime != 0) {
            json.put("voiceTime", (Object) voiceTime);
        }

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toJSONString());
        AppLogger.debug("body=" + json.toJSONString());
        addSubscribe(ApiClient.dynamicApi().publishDynamic(body), new PublishCallback(this));
    }


    private String createLubanCacheDir() {
        // The directory sits in the app's internal cache under Luban/Image/. The mkdirs result is
        // not acted on, so the path is returned whether the directory was created or already
        // existed.
        String externalCacheDir = App.getInstance().getCacheDir() + "/Luban/Image/";
        File storePath = new File(externalCacheDir);
        if (storePath.mkdirs()) {
        }
        return externalCacheDir;
    }


    public void compressImages(List<String> paths) {
        try {
            // ignoreBy(500) leaves files under 500 KB uncompressed. The filter drops empty paths
            // and GIFs whatever the case of the extension, so .GIF is dropped too, and each result
            // goes to ImageCompressCallback.
            Luban.with(context)
                    .load(paths)
                    .ignoreBy(500)
                    .setTargetDir(createLubanCacheDir())
                    .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                    .setCompressListener(new ImageCompressCallback(this))
                    .launch();
        } catch (Exception e) {
            //导致异常的不返回
        }
    }

    public void uploadUris(List<Uri> uris) {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < uris.size(); i++) {
            // Each Uri is turned back into a File through getPath, which fits the scheme-less Uris
            // that ImageCompressCallback builds.
            files.add(new File(uris.get(i).getPath()));
        }
        uploadFiles(files, "3");
    }

    @Override
    public void uploadFiles(List<File> fileList, String type) {
        // As in uploadFile, the callback is set before upload; here it is ImageUploadCallback,
        // which dismisses the loading indicator.
        UploadHelper uploadHelper = UploadHelper.getInstance();
        uploadHelper.setUploadCallback(new ImageUploadCallback(this));
        List<String> photoPathList = new ArrayList<>();
        for (int i = 0, size = fileList.size(); i < size; i++) {
            photoPathList.add(fileList.get(i).getPath());
        }
        uploadHelper.upload(photoPathList, type);
    }


    public void uploadVoice(String voicePath, String type) {
        // Shows the loading indicator, then uploads the single voice file with the caller's type.
        showLoading("", false);
        uploadFile(voicePath, type);
    }

    public void uploadImages(List<Uri> uris) {
        // Shows the loading indicator that ImageUploadCallback later dismisses, then uploads all
        // images as type "3".
        showLoading("", false);
        uploadUris(uris);
    }

    public void uploadVideo(String videoPath, String coverPath) {
        // uploadMedia shows the loading indicator itself, so none is shown here.
        uploadMedia(videoPath, coverPath);
    }

}
