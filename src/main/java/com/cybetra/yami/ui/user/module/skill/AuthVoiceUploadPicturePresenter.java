/*
 * Drives the skill-avatar step of a skill certification. loadData remembers the server's avatar
 * url and uploadFile remembers the url of a new picture. complete then reads both to pick the
 * avatar and passes the skill's fields to applySkillCertify, which posts them and tells the view
 * on success. Because complete reads those fields, its choice reflects only loads and uploads that
 * have already returned.
 */
package com.cybetra.yami.ui.user.module.skill;

import android.text.TextUtils;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.user.bean.DaVSkillBean;
import com.cybetra.yami.ui.user.bean.SkillAvatarAndSampleAvatarBean;
import com.cybetra.yami.ui.user.utils.UploadHelper;
import com.quatatec.plus.statistic.toast.ToastHelper;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The skill-avatar step of a skill certification: the server's skill avatar and sample photo, the
 * upload of a new avatar, and submitting the certification (certification/skillAudit) with the
 * skill of the screen's "extra_voice_info" extra. The avatar sent is the one uploaded here, else
 * the skill's own, else the server's.
 */
public class AuthVoiceUploadPicturePresenter extends BasePresenter<AuthVoiceUploadPictureContract.View> {
    /**
     * Set by a successful upload; complete prefers it to every other avatar.
     */
    private String uploadedAvatarUrl;
    private String serverAvatarUrl;

    public void loadData() {
        subscribe(ApiClient.userService().fetchSkillPhotos(), new BaseHttpObserver<SkillAvatarAndSampleAvatarBean>() {
            @Override
            protected void onSuccess(SkillAvatarAndSampleAvatarBean bean) {
                // Kept as the last fallback avatar for complete.
                serverAvatarUrl = bean.skillHeadPortraitUrl;
                if (view != null) {
                    view.onGetSkillAvatarAndSampleAvatar(bean);
                }
            }
        });
    }

    public void uploadImage(File file) {
        // Passes type "0" to uploadFile.
        uploadFile(file, "0");
    }

    /** Uploads the picture; its url goes to the view. */
    public void uploadFile(File file, String type) {
        showLoading();
        // The callback is set before upload is called, so it is in place when the result arrives.
        UploadHelper.getInstance().setUploadCallback(new UploadHelper.UploadCallback() {
            @Override
            public void onUploadSuccess(List<String> urls) {
                dismissLoading();
                // A single path is sent, so the first url is this picture's.
                uploadedAvatarUrl = urls.get(0);
                if (view != null) {
                    view.uploadImageSuccess(file, uploadedAvatarUrl);
                }
            }

            @Override
            public void onUploadFail() {
                dismissLoading();
                ToastHelper.show("图片上传失败，请重试");
            }
        });
        UploadHelper.getInstance().upload(Collections.singletonList(file.getPath()), type);
    }

    /** Submits the certification of the screen's skill. */
    public void complete() {
        // The skill comes from the screen's intent extra, so complete needs that extra present.
        DaVSkillBean skill = (DaVSkillBean) activity.getIntent().getSerializableExtra("extra_voice_info");
        String avatar = uploadedAvatarUrl;
        // With no upload and a skill avatar url, that url is sent; with neither, the server's url
        // from loadData is sent.
        if (TextUtils.isEmpty(avatar)) {
            avatar = TextUtils.isEmpty(skill.skillHeadPortraitUrl) ? serverAvatarUrl : skill.skillHeadPortraitUrl;
        }
        applySkillCertify(skill.skillId, String.valueOf(skill.skillVoiceTime), skill.skillVoiceUrl,
                skill.certifyImgUrl, skill.textIntroduce, avatar);
    }

    public void submit() {
        complete();
    }

    public void applySkillCertify(String skillId, String skillVoiceTime, String skillVoiceUrl, String certifyImgUrl,
                                  String textIntroduce, String skillHeadPortraitUrl) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        params.put("skillId", skillId);
        params.put("skillVoiceTime", skillVoiceTime);
        params.put("skillVoiceUrl", skillVoiceUrl);
        params.put("certifyImgUrl", certifyImgUrl);
        params.put("textIntroduce", textIntroduce);
        params.put("skillHeadPortraitUrl", skillHeadPortraitUrl);
        subscribe(ApiClient.userService().submitSkillAudit(ApiClient.createBody(params)), new BaseHttpObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                // A body and an empty answer end the same way, so the view hears success once
                // either way.
                onEmpty();
            }

            @Override
            protected void onEmpty() {
                if (view != null) {
                    view.introduceAudioUploadSuccess();
                }
            }

            @Override
            protected void onFinish() {
                // Closes the loading dialog whether the request succeeded or failed.
                dismissLoading();
            }
        });
    }
}
