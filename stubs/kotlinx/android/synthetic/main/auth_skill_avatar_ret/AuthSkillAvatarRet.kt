// Stand-in for the Kotlin Android Extensions synthetic view accessors of layout auth_skill_avatar_ret:
// each property finds its view by id in the Activity.
package kotlinx.android.synthetic.main.auth_skill_avatar_ret

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.cybetra.yami.R
import com.cybetra.yami.common.widget.titlebar.TitleBar

val Activity.title_bar: TitleBar get() = findViewById<TitleBar>(R.id.title_bar)!!
val Activity.ivStep: ImageView get() = findViewById<ImageView>(R.id.ivStep)!!
val Activity.ivIKnow: View get() = findViewById<View>(R.id.ivIKnow)!!
