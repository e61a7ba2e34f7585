/*
 * Shows a game banner card that inflates its own layout, fills in name and background on request,
 * and rotates up to three online-player avatars. setData stores the bean, resets the rotation
 * index, renders once and schedules refreshRunnable on the handler every 5 seconds. Each tick
 * moves the index through the avatar list and redraws. Detaching from the window removes pending
 * callbacks, so rotation stops until setData is called again, and a null bean shows a placeholder
 * text with the avatar row hidden.
 */
package com.cybetra.yami.ui.home.widget

import android.content.Context
import android.util.AttributeSet
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.quatatec.plus.statistic.image.ImageLoader
import com.cybetra.yami.R
import com.cybetra.yami.common.utils.DensityUtils
import com.cybetra.yami.ui.home.bean.GameOnlineInfoBean

class GameBannerItemView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private var topicGameInfoBean: GameOnlineInfoBean? = null
    /**
     * Position in the bean's avatar list where the next window of avatars starts; setData resets
     * it to 0.
     */
    private var index = 0
    private var handler: Handler? = Handler()
    /**
     * Avatar URLs picked for the current tick, at most three, which updateView reads to fill the
     * avatar row.
     */
    private val currentOnlinePlayers: MutableList<String> = ArrayList()

    // 每 5 秒轮换一次在线玩家头像
    private val refreshRunnable: Runnable = object : Runnable {
        override fun run() {
            updateOnlinePlayers()
            if (handler != null) {
                // Reposts itself, so the loop keeps running until its callbacks are removed.
                handler!!.postDelayed(this, 5000)
            }
        }
    }

    init {
        init()
    }

    // 更新当前显示的在线玩家
    @Synchronized
    private fun updateOnlinePlayers() {
        currentOnlinePlayers.clear()
        if (topicGameInfoBean != null) {
            val tmpOnLineUsers: List<String>? = topicGameInfoBean!!.avatar
            if (tmpOnLineUsers != null && tmpOnLineUsers.size > 0) {
                // Wraps back to the start once the previous window reached the end of the list.
                if (index >= tmpOnLineUsers.size) {
                    index = 0
                }
                // Takes up to three URLs without wrapping mid-window: with five avatars, ticks
                // show entries 0-2, then 3-4, then 0-2 again.
                for (i in 0..2) {
                    if (index < tmpOnLineUsers.size) {
                        currentOnlinePlayers.add(tmpOnLineUsers[index])
                        index++
                    }
                }
            }
        }
        updateView()
    }

    private fun updateView() {
        if (topicGameInfoBean != null) {
            findViewById<View>(R.id.tv_online_num)!!.visibility = View.VISIBLE
            findViewById<View>(R.id.ll_online_user_list)!!.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_online_num)!!.text =
                topicGameInfoBean!!.playGameSum.toString() + "人在玩"
            val childCount = findViewById<LinearLayout>(R.id.ll_online_user_list)!!.childCount
            // Every child of the row is used as an ImageView, and children past the chosen avatars
            // are hidden, so two picked URLs in a three-child row show two faces.
            for (i in 0 until childCount) {
                if (currentOnlinePlayers.size > i) {
                    findViewById<LinearLayout>(R.id.ll_online_user_list)!!.getChildAt(i).visibility =
                        VISIBLE
                    ImageLoader.loadImage(
                        findViewById<LinearLayout>(R.id.ll_online_user_list)!!.getChildAt(i) as ImageView,
                        currentOnlinePlayers[i],
                        R.drawable.icon_default_head,
                        R.drawable.icon_default_head, DensityUtils.dp2px(20f)
                    )
                } else {
                    findViewById<LinearLayout>(R.id.ll_online_user_list)!!.getChildAt(i).visibility =
                        GONE
                }
            }
        } else {
            findViewById<TextView>(R.id.tv_online_num)!!.text = "敬请期待"
            findViewById<TextView>(R.id.tv_online_num)!!.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_online_user_list)!!.visibility = View.GONE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A null token clears every pending runnable and message on this handler.
        if (handler != null) handler!!.removeCallbacksAndMessages(null)
    }

    //启动定时更新
    fun setData(bean: GameOnlineInfoBean?) {
        topicGameInfoBean = bean
        index = 0
        if (handler != null) {
            handler!!.removeCallbacks(refreshRunnable) // 先移除防止重复启动
            updateOnlinePlayers() // 立即更新一次
            handler!!.postDelayed(refreshRunnable, 5000) // 启动定时器
        }
        updateView() // 立即更新一次
    }

    fun setGameBackground(backgroundUrl: String) {
        val backgroundImageView = findViewById<ImageView>(R.id.ivGameBackground)
        ImageLoader.loadImage(
            backgroundImageView,
            backgroundUrl,
            R.drawable.default_game_image,
            R.drawable.default_game_image
        )
    }

    fun setGameName(gameName: String) {
        val gameNameTextView = findViewById<AppCompatTextView>(R.id.tv_game_name)!!
        gameNameTextView.text = gameName
    }

    /**
     * Inflates the banner layout into this view, so the findViewById lookups above resolve inside
     * it; runs from the init block during construction.
     */
    private fun init() {
        inflate(context, R.layout.item_home_game_banner, this)
    }
}
