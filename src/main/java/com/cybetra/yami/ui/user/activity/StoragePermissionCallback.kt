/*
 * Consumes the storage permission result: granted starts crop option setup on the avatar page, and
 * denied posts a message event asking for storage permission.
 */
package com.cybetra.yami.ui.user.activity

import com.quatatec.plus.statistic.util.EventPoster
import io.reactivex.functions.Consumer

class StoragePermissionCallback<T>(val activity: AuthSkillAvatarActivity) : Consumer<Boolean> {

    override fun accept(aBoolean: Boolean) {
        if (aBoolean) {
            activity.initCropOptions()
        } else {
            EventPoster.post(3, "请允许存储权限")
        }
    }
}
