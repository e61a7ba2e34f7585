// Stand-in for the Kotlin Android Extensions synthetic view accessors of layout activity_canvas_rule:
// each property finds its view by id in the Activity.
package kotlinx.android.synthetic.main.activity_canvas_rule

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.cybetra.yami.R

val Activity.ivBack: View get() = findViewById<View>(R.id.ivBack)!!
val Activity.tvText: TextView get() = findViewById<TextView>(R.id.tvText)!!
val Activity.containerLy: View get() = findViewById<View>(R.id.containerLy)!!
