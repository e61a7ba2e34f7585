package com.cybetra.yami.ui.user.module.skill;

import android.content.Context;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.user.bean.SkillAvatarAndSampleAvatarBean;
import com.quatatec.plus.statistic.dialog.LoadingDialogHelper;

import java.io.File;

/** The skill-avatar step of a skill certification (AuthSkillAvatarActivity). */
public interface AuthVoiceUploadPictureContract {

    interface View extends BaseView {
        /** The server's skill avatar and the sample photo beside it. */
        void onGetSkillAvatarAndSampleAvatar(SkillAvatarAndSampleAvatarBean bean);

        void uploadImageSuccess(File file, String picUrl);

        /** The certification was submitted. */
        void introduceAudioUploadSuccess();

        void openCamera();

        /** A loading dialog over the screen (a Context) until the presenter's request ends. */
        default void showLoading() {
            LoadingDialogHelper.show((Context) this, false);
        }
    }
}
