/*
 * Shows a full-width-scaled victory dialog for a room-versus-room gift contest. onCreate sizes the
 * window, wires the two buttons and starts the opening SVGA clip. setPkResultData fills the panels
 * from whichever side is the viewer's own room. The flaunt button snapshots the dialog into a
 * bitmap, places it in a separately inflated layout laid out off-screen, and hands that layout to
 * a runnable posted 150 ms later.
 */
package com.cybetra.yami.ui.chatroom.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.quatatec.plus.statistic.util.DpUtils
import com.quatatec.plus.statistic.image.ImageLoader
import com.quatatec.plus.statistic.util.ViewClickUtils
import com.cybetra.yami.R
import com.cybetra.yami.ui.live.model.PartyPkValueMQBean
import kotlinx.android.synthetic.main.dialog_chat_room_war_victory_result.*

class ChatRoomWarResultVictoryDialog constructor(context: Context) : AppCompatDialog(context, R.style.custom_dialog) {

    // Asset-relative paths for SVGAParser.decodeFromAssets; only the start clip is requested
    // directly here, once, from onCreate.
    private val startSvgaPath = "svga/war_victory_start.svga"
    private val loopSvgaPath = "svga/war_victory_loop.svga"

    private val svgaParser = SVGAParser(context)
    // Lazy so the three lookups happen on first use; array order top1..top3 matches rank indexes
    // 0..2.
    private val rankAvatarLazy = lazy { arrayOf<ImageView>(imageTop1, imageTop2, imageTop3) }

    init {
        // Setting the content in init means the layout's views exist right after construction,
        // before onCreate runs.
        setContentView(R.layout.dialog_chat_room_war_victory_result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setGravity(Gravity.CENTER)
        // Falls back to 0 when no window is available; e.g. a 1080 px display gives an 864 px
        // dialog.
        val width = window?.windowManager?.defaultDisplay?.width ?: 0
        val params = window?.attributes
        params?.width = (width * 0.8).toInt()
        window?.attributes = params


        // Both buttons are hidden before the capture so they are absent from the snapshot, then
        // shown again afterwards.
        ViewClickUtils.setOnClickListener(btnFlaunt) {//截屏图像
            svgaImageView.isDrawingCacheEnabled = true
            btnYes.visibility = View.INVISIBLE
            btnFlaunt.visibility = View.INVISIBLE

            // Throws if the dialog has no window.
            val bitmap = captureView(window?.decorView!!)

            svgaImageView.isDrawingCacheEnabled = false
            btnYes.visibility = View.VISIBLE
            btnFlaunt.visibility = View.VISIBLE

            saveWarPkImage(context, bitmap)
        }

        btnYes.setOnClickListener(YesClickListener(this))

        // One loop; the asset name is also passed to the callback.
        playSvga(svgaImageView, startSvgaPath, 1)
    }

    override fun show() {
        super.show()
    }

    // Every avatar slot is hidden first so none from an earlier call stays visible; when the rank
    // list is null or empty, the MVP fields keep whatever they showed before.
    fun setPkResultData(bean: PartyPkValueMQBean, isSelfRoom: Boolean): Unit {
        //设置头像框
        for (i in 0..2) {
            rankAvatars[i].visibility = View.GONE
        }

        if (isSelfRoom) {
            ImageLoader.loadImage(ivUserHeadMe, bean.leftRoomImgUrl)

            ImageLoader.loadImage(ivUserHeadOther, bean.rightRoomImgUrl)
            tvPkNickMe.text = bean.leftRoomName
            tvPkNickOther.text = bean.rightRoomName
            tvPkValueMe.text = bean.leftGiftTotal.toString()
            tvPkValueOther.text = bean.rightGiftTotal.toString()

            // Only the first entry fills the MVP section.
            val mvpRank = bean.leftRank
            if (mvpRank != null && mvpRank.isNotEmpty()) {
                val mvpBean = mvpRank[0]
                ImageLoader.loadImage(ivUserHeadMVP, mvpBean.headUrl)
                txt_level.text = mvpBean.customerLevel
                ImageLoader.loadImage(ivNobleLevel, mvpBean.nobleIcon)
                tvMVPNick.text = mvpBean.nickName
                tvContribution.text = "贡献:" + mvpBean.score

                // Each entry reveals the slot at its own index; e.g. two entries show slots 0 and
                // 1 while slot 2 stays gone.
                for (i in mvpRank.indices) {
                    rankAvatars[i].visibility = View.VISIBLE
                    ImageLoader.loadImage(rankAvatars[i], mvpRank[i].headUrl)
                }
            }

        } else {//当前为房间在右边
            // Mirror of the branch above with the right-side fields treated as the viewer's own
            // room.
            ImageLoader.loadImage(ivUserHeadMe, bean.rightRoomImgUrl)
            ImageLoader.loadImage(ivUserHeadOther, bean.leftRoomImgUrl)

            tvPkNickMe.text = bean.rightRoomName
            tvPkNickOther.text = bean.leftRoomName
            tvPkValueMe.text = bean.rightGiftTotal.toString()
            tvPkValueOther.text = bean.leftGiftTotal.toString()

            val mvpRank = bean.rightRank
            if (mvpRank != null && mvpRank.isNotEmpty()) {
                val mvpBean = mvpRank[0]
                ImageLoader.loadImage(ivUserHeadMVP, mvpBean.headUrl)
                txt_level.text = mvpBean.customerLevel
                ImageLoader.loadImage(ivNobleLevel, mvpBean.nobleIcon)
                tvMVPNick.text = mvpBean.nickName
                tvContribution.text = "贡献:" + mvpBean.score

                for (i in mvpRank.indices) {
                    rankAvatars[i].visibility = View.VISIBLE
                    ImageLoader.loadImage(rankAvatars[i], mvpRank[i].headUrl)
                }
            }
        }
    }

    /**
     * 生成对战详情图片
     */
    private fun saveWarPkImage(context: Context, viewBitmap: Bitmap) {
        // The inflated view is never attached to a window, so it is measured and laid out at
        // exactly screen size to give it real dimensions; any exception is printed and swallowed.
        try {
            var view = LayoutInflater.from(context).inflate(
                    R.layout.dialog_save_war_pkimage, null)
            view.findViewById<ImageView>(R.id.pkView).setImageBitmap(viewBitmap)

            val screenWidth = DpUtils.getScreenWidth(context)
            val screenHeight = DpUtils.getScreenHeight(context)
            val params = LinearLayout.LayoutParams(screenWidth, screenHeight)

            view.layoutParams = params
            view.measure(View.MeasureSpec.makeMeasureSpec(screenWidth,
                    View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(
                    screenHeight, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, screenWidth, screenHeight)
            // Posted on the calling thread's looper.
            Handler(Looper.myLooper()).postDelayed(

                    SaveWarPkImageRunnable(this, view)
            ,150)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    //获取某个view的图片
    fun captureView(v: View): Bitmap {
        // Sized from the view's current dimensions; ARGB_8888 uses 4 bytes per pixel, so 1080×1920
        // needs about 8.3 MB.
        val b = Bitmap.createBitmap(v
                .width, v.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        // Lays the view out again at its current size before drawing it onto the canvas.
        v.layout(0, 0, v.width, v.height)
        v.draw(c)
        return b
    }

    private fun playSvga(view: SVGAImageView, name: String, loops: Int) {
        // Returns early if a clip is already running, so a repeated call does not restart it.
        if (view.isAnimating)
            return
        svgaParser.decodeFromAssets(name, WarSvgaLoadCallback(this ,view, loops, name))
    }

    private val rankAvatars: Array<ImageView> by rankAvatarLazy

}
