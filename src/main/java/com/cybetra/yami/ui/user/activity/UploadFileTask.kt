/*
 * Uploads the given file through the avatar page presenter, passing "0" as the second argument.
 */
package com.cybetra.yami.ui.user.activity

import java.io.File

class UploadFileTask(
    val activity: AuthSkillAvatarActivity,
    val file: File
) : Runnable
{
    override fun run() {
        activity.presenter.uploadFile(file, "0")
    }
}
