/*
 * Shows a centered dialog with a two-room PK result: avatars, gift totals and names, then a tie or
 * fail background with an SVGA animation decoded from assets. The layout is inflated in init, so
 * setPkResultData and setPkResult can run before show(). setPkResultData fills the two sides,
 * swapping them by isSelfRoom, and setPkResult picks the background and starts the matching
 * animation. Both play helpers share one parser and pass the dialog, view, loop count and asset
 * name to a parse callback.
 */
package com.cybetra.yami.ui.chatroom.widget

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.quatatec.lib_component_common.widget.CircleImageView
import com.quatatec.plus.statistic.util.DpUtils
import com.quatatec.plus.statistic.image.ImageLoader
import com.quatatec.plus.statistic.util.click
import com.cybetra.yami.R
import com.cybetra.yami.ui.live.model.PartyPkValueMQBean

/**
 * Desc : PK结束的结果弹窗
 */
class ChatRoomWarResultDialog(context: Context) :
    AppCompatDialog(context, R.style.custom_dialog) {
    /**
     * Built once in init from the dialog's context and shared by both play helpers.
     */
    private var parser: SVGAParser

    // 失败
    private val startFailSvga = "svga/war_fail_start.svga"
    private val loopFailSvga = "svga/war_fail_loop.svga"

    // 平局
    private val startTieSvga = "svga/war_tie_start.svga"
    private val loopTieSvga = "svga/war_tie_loop.svga"

    init {
        // Inflating here rather than in onCreate lets the setters find their views before the
        // dialog is shown.
        setContentView(R.layout.dialog_chat_room_war_result)
        parser = SVGAParser(context)

    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.setGravity(Gravity.CENTER)

        val display = window?.getWindowManager()?.defaultDisplay//获取窗口管理器
        val lp = window?.getAttributes()//获取窗口当前的布局参数
        // Width is 80% of the display width, e.g. 1080 px gives 864 px; if the display is null but
        // the params exist, the width becomes 0.
        lp?.width = ((display?.width ?: 0) * 0.8).toInt()// 宽度为屏幕80%

        window?.setAttributes(lp)
    }

    override fun show() {
        super.show()
    }

    private fun playTieSvag(view: SVGAImageView, name: String, loops: Int) {
        // A second call while an animation runs returns without starting another decode.
        if (view.isAnimating) {
            return
        }
        parser.decodeFromAssets(name, TieSvgaParseCallback(this, view, loops, name))
    }

    fun setPkResultData(
       bean: PartyPkValueMQBean, isSelfRoom: Boolean) {
        // When true, the bean's left room fills the Me1 views and its right room the right-side
        // views; otherwise the sides are swapped. Each !! throws if the layout lacks that id.
        if (isSelfRoom) {
            ImageLoader.loadImage(findViewById<View>(R.id.ivUserHeadMe1) as CircleImageView?, bean.leftRoomImgUrl)
            findViewById<TextView>(R.id.tvPkValueMe1)!!.setText(bean.leftGiftTotal.toString())
            findViewById<TextView>(R.id.tvPkNickMe1)!!.setText(bean.leftRoomName)
            ImageLoader.loadImage(findViewById<View>(R.id.ivUserHeadOther1) as CircleImageView?, bean.rightRoomImgUrl)
            findViewById<TextView>(R.id.tv_value_right)!!.setText(bean.rightGiftTotal.toString())
            findViewById<TextView>(R.id.tv_name_right)!!.setText(bean.rightRoomName)
        } else {
            ImageLoader.loadImage(findViewById<View>(R.id.ivUserHeadMe1) as CircleImageView?, bean.rightRoomImgUrl)
            findViewById<TextView>(R.id.tvPkValueMe1)!!.setText(bean.rightGiftTotal.toString())
            findViewById<TextView>(R.id.tvPkNickMe1)!!.setText(bean.rightRoomName)
            ImageLoader.loadImage(findViewById<View>(R.id.ivUserHeadOther1) as CircleImageView?, bean.leftRoomImgUrl)
            findViewById<TextView>(R.id.tv_value_right)!!.setText(bean.leftGiftTotal.toString())
            findViewById<TextView>(R.id.tv_name_right)!!.setText(bean.leftRoomName)
        }
    }

    /**
     * 战斗结果背景
     * @param result 0：平局 其他：失败
     */
    fun setPkResult(result: Int) {
        // The height is forced to 155 dp only when the params are ConstraintLayout params; any
        // other type keeps its height.
        val ivBGLp = this.findViewById<ImageView>(R.id.ivBG)!!.layoutParams
        if (ivBGLp is ConstraintLayout.LayoutParams) {
            ivBGLp.height = DpUtils.dp2px(context, 155)
            this.findViewById<ImageView>(R.id.ivBG)!!.setLayoutParams(ivBGLp)
        }

        // 判断平局 失败
        if (result == 0) {
            this.findViewById<ImageView>(R.id.ivBG)!!.setImageResource(R.drawable.dialog_war_bg_tie)
            playTieSvag( this.findViewById<SVGAImageView>(R.id.svgaImageView)!!, startTieSvga,1)
        } else {
            this.findViewById<ImageView>(R.id.ivBG)!!.setImageResource(R.drawable.dialog_war_bg_fail)
            playFailSvag( this.findViewById<SVGAImageView>(R.id.svgaImageView)!!, startFailSvga,1)
        }

        this.findViewById<TextView>(R.id.btnYes)!!.click {
            this.dismiss()
        }

    }

    /**
     * Same guard as the tie helper.
     */
    private fun playFailSvag(view: SVGAImageView, name: String, loops: Int) {
        if (view.isAnimating) {
            return
        }
        parser.decodeFromAssets(name, FailSvgaParseCallback(this, view, loops, name))
    }


}
