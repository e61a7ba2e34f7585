// Stand-in for the Kotlin Android Extensions synthetic view accessors of layout auth_skill_avatar:
// each property finds its view by id in the Activity.
package kotlinx.android.synthetic.main.auth_skill_avatar

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cybetra.yami.R
import com.cybetra.yami.common.widget.titlebar.TitleBar
import com.quatatec.lib_component_common.widget.DynamicImageView

/**
 * Each access here repeats findViewById and throws through !! on a missing view; Kotlin Android
 * Extensions caches found views and adds no such check.
 */
val Activity.title_bar: TitleBar get() = findViewById<TitleBar>(R.id.title_bar)!!
val Activity.ivStep: ImageView get() = findViewById<ImageView>(R.id.ivStep)!!
val Activity.vPhoto: View get() = findViewById<View>(R.id.vPhoto)!!
val Activity.argument_tv: TextView get() = findViewById<TextView>(R.id.argument_tv)!!
val Activity.tv_photograph: View get() = findViewById<View>(R.id.tv_photograph)!!
val Activity.tv_album_choose: View get() = findViewById<View>(R.id.tv_album_choose)!!
val Activity.tv_cancel: View get() = findViewById<View>(R.id.tv_cancel)!!
val Activity.view_bg: View get() = findViewById<View>(R.id.view_bg)!!
val Activity.btn_complete: View get() = findViewById<View>(R.id.btn_complete)!!
val Activity.img_preview: DynamicImageView get() = findViewById<DynamicImageView>(R.id.img_preview)!!
val Activity.img_camera: View get() = findViewById<View>(R.id.img_camera)!!
val Activity.img_upload_add: View get() = findViewById<View>(R.id.img_upload_add)!!
val Activity.tvAvatarHint: TextView get() = findViewById<TextView>(R.id.tvAvatarHint)!!
val Activity.tvAvatarHintSub: View get() = findViewById<View>(R.id.tvAvatarHintSub)!!
val Activity.view_select_menu: View get() = findViewById<View>(R.id.view_select_menu)!!
val Activity.ivSample: ImageView get() = findViewById<ImageView>(R.id.ivSample)!!
val Activity.ll_content: View get() = findViewById<View>(R.id.ll_content)!!
