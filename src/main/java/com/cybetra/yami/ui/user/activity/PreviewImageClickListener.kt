/*
 * Opens the image preview screen showing the skill's certification picture.
 */
package com.cybetra.yami.ui.user.activity

import android.content.Intent
import android.view.View
import com.cybetra.yami.ui.msg.activity.PreviewImageActivity
import com.cybetra.yami.ui.msg.bean.Image
import com.cybetra.yami.ui.user.bean.UserSkillInfoBean

class PreviewImageClickListener(
    val bean: UserSkillInfoBean,
    val activity: UserSkillPageActivity
) : View.OnClickListener
{
    override fun onClick(view: View?) {
        val intent = Intent(activity.activityContext, PreviewImageActivity::class.java)
        val list: java.util.ArrayList<Image> = java.util.ArrayList<Image>()
        val image = Image()
        // The list holds only this entry, so position 0 under "preview_image_position" always
        // points at the certification image.
        image.path = bean.skillCertifyImg
        list.add(image)
        intent.putExtra("preview_image_position", 0)
        // putParcelableArrayListExtra only accepts a list of Parcelable items, so Image has to
        // implement Parcelable.
        intent.putParcelableArrayListExtra("preview_image_data", list)
        activity.activityContext.startActivity(intent)
    }
}
