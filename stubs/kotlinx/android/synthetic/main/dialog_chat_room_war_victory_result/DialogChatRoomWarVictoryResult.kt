// Stand-in for the Kotlin Android Extensions synthetic view accessors of layout
// dialog_chat_room_war_victory_result: each property finds its view by id in the Dialog.
package kotlinx.android.synthetic.main.dialog_chat_room_war_victory_result

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cybetra.yami.R
import com.opensource.svgaplayer.SVGAImageView

/**
 * The !! here throws NullPointerException when the dialog lacks the id; Kotlin Android Extensions
 * returns the lookup result unchecked.
 */
val Dialog.btnFlaunt: View get() = findViewById<View>(R.id.btnFlaunt)!!
val Dialog.btnYes: View get() = findViewById<View>(R.id.btnYes)!!
val Dialog.svgaImageView: SVGAImageView get() = findViewById<SVGAImageView>(R.id.svgaImageView)!!
val Dialog.tvContribution: TextView get() = findViewById<TextView>(R.id.tvContribution)!!
val Dialog.tvMVPNick: TextView get() = findViewById<TextView>(R.id.tvMVPNick)!!
val Dialog.tvPkNickMe: TextView get() = findViewById<TextView>(R.id.tvPkNickMe)!!
val Dialog.tvPkNickOther: TextView get() = findViewById<TextView>(R.id.tvPkNickOther)!!
val Dialog.tvPkValueMe: TextView get() = findViewById<TextView>(R.id.tvPkValueMe)!!
val Dialog.tvPkValueOther: TextView get() = findViewById<TextView>(R.id.tvPkValueOther)!!
val Dialog.txt_level: TextView get() = findViewById<TextView>(R.id.txt_level)!!
val Dialog.imageTop1: ImageView get() = findViewById<ImageView>(R.id.imageTop1)!!
val Dialog.imageTop2: ImageView get() = findViewById<ImageView>(R.id.imageTop2)!!
val Dialog.imageTop3: ImageView get() = findViewById<ImageView>(R.id.imageTop3)!!
val Dialog.ivUserHeadMe: ImageView get() = findViewById<ImageView>(R.id.ivUserHeadMe)!!
val Dialog.ivUserHeadOther: ImageView get() = findViewById<ImageView>(R.id.ivUserHeadOther)!!
val Dialog.ivUserHeadMVP: ImageView get() = findViewById<ImageView>(R.id.ivUserHeadMVP)!!
val Dialog.ivNobleLevel: ImageView get() = findViewById<ImageView>(R.id.ivNobleLevel)!!
