/*
 * Two view levels: View lists the upload and publish results, and PublishView, which also listens
 * to the input views, forwards those results and input events into its own editor-named methods
 * through default methods. submitVoice and onPublishSuccess are left abstract from View.
 */
package com.quatatec.plus.statistic.contract;

import android.net.Uri;

import com.cybetra.yami.common.base.BaseView;

import java.io.File;
import java.util.List;

/**
 * Publishing a dynamic: PublishPresenter compresses and uploads the media, then publishes.
 */
public interface PublishContract {

    interface View extends BaseView {

        void onImageCompressed(Uri local);

        void onImagesUploaded(List<String> urls);

        /**
         * Both uploads of a video post are done: the video url and its cover url.
         */
        void onMediaUploaded(String videoUrl, String coverUrl);

        void submitVoice(String voiceUrl);

        void onUploadFailed();

        void onPublishSuccess();
    }

    /**
     * The editor screen (EditSpeechActivity), also the callback of its input views.
     */
    interface PublishView extends View, ChatCallbacks.Callback {

        void enableSubmit();

        void onImagesSelected(List<String> upList);

        void onPictureSelected(Uri local);

        void onVideoRecorded(String videoPath, String picturePath);

        void onVoiceRecorded(String voicePath, int length);

        void switchInputMode(int mode);

        void setChoseTypeVisible(boolean isShow);

        @Override
        default void onImageCompressed(Uri local) {
            onPictureSelected(local);
        }

        @Override
        default void onImagesUploaded(List<String> urls) {
            // On this route onImagesSelected receives uploaded urls, not local picks.
            onImagesSelected(urls);
        }

        @Override
        default void onMediaUploaded(String videoUrl, String coverUrl) {
            // On this route onVideoRecorded receives the uploaded video and cover urls rather than
            // local file paths.
            onVideoRecorded(videoUrl, coverUrl);
        }

        @Override
        default void onUploadFailed() {
            // A failed upload only re-enables submit; no error method is called.
            enableSubmit();
        }

        @Override
        default void onDelete(boolean isShow) {
            // The isShow flag from onDelete sets whether the type chooser is visible.
            setChoseTypeVisible(isShow);
        }

        @Override
        default void onKeyboardSwitch(int mode) {
            switchInputMode(mode);
        }

        @Override
        default void onRecordFinished(String voicePath, int length) {
            onVoiceRecorded(voicePath, length);
        }
    }

    interface Presenter {

        void uploadMedia(String videoPath, String coverPath);

        void uploadFile(String filePath, String type);

        void publishDynamic(int dyType, String contentLabel, List<String> contentVal, String thumbnailUrl, int voiceTime, String customerSkillId);

        void uploadFiles(List<File> fileList, String type);
    }
}
