// Stand-in for the Kotlin Android Extensions synthetic view accessors of layout activity_user_skill_page:
// each property finds its view by id in the Activity.
package kotlinx.android.synthetic.main.activity_user_skill_page

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.cybetra.yami.R
import com.cybetra.yami.common.widget.titlebar.TitleBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout

val Activity.skillList: RecyclerView get() = findViewById<RecyclerView>(R.id.skillList)!!
val Activity.refreshLayout: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!
val Activity.title_bar: TitleBar get() = findViewById<TitleBar>(R.id.title_bar)!!
