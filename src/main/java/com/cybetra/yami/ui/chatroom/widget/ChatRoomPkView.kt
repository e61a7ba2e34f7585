/*
 * Shows a two-team PK score bar for a chat room. It prints each side's total, animates the
 * progress split and a fire marker between the teams, and plays SVGA sword and fire effects. The
 * constructor inflates the layout, builds a value animator and a profit animator for each side's
 * number view, and plays both swords once. setPkValue is the main entry point: it turns the totals
 * into a progress value through computeProgress, animates the bar and the fire over 1000 ms, picks
 * red or blue fire by the leading side, and replays a sword on a large increase.
 * onDetachedFromWindow stops the swords and releases both value animators.
 */
package com.cybetra.yami.ui.chatroom.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.cybetra.yami.R
import com.cybetra.yami.common.utils.DensityUtils
import com.cybetra.yami.ui.live.widget.pk.PkNumberView
import com.cybetra.yami.ui.live.widget.pk.PkProfitAnime
import com.cybetra.yami.ui.live.widget.pk.PkValueAnime
import com.cybetra.yami.ui.user.utils.NumberFormatUtils

class ChatRoomPkView : FrameLayout {
    constructor(mContext: Context, attrs: AttributeSet?) : super(mContext, attrs) {
        val view = LayoutInflater.from(mContext).inflate(R.layout.view_chatroom_pk_view, this)
        // Each value animator is built before its side's profit animator, because the profit
        // animator is handed that value animator.
        leftPkValueAni = PkValueAnime(view.findViewById<PkNumberView>(R.id.view_pk_left_number))
        leftPkProfitAni = PkProfitAnime(view.findViewById<PkNumberView>(R.id.view_pk_left_number), leftPkValueAni)
        rightPkValueAni = PkValueAnime(view.findViewById<PkNumberView>(R.id.view_pk_right_number))
        rightPkProfitAni = PkProfitAnime(view.findViewById<PkNumberView>(R.id.view_pk_right_number), rightPkValueAni)

        leftSwordCallback = object: SVGACallback {
            override fun onPause() {

            }

            // With clearsAfterStop set to false below, a finished sword would keep its last frame
            // on screen, so it is set to INVISIBLE instead. playSvga never makes it visible again.
            override fun onFinished() {
                val svga = findViewById<SVGAImageView>(R.id.svga_left_sword)
                svga.visibility = View.INVISIBLE
            }

            override fun onRepeat() {

            }

            override fun onStep(frame: Int, percentage: Double) {

            }
        }
        rightSwordCallback = object: SVGACallback {
            override fun onPause() {

            }

            override fun onFinished() {
                val svga = findViewById<SVGAImageView>(R.id.svga_right_sword)
                svga.visibility = View.INVISIBLE
            }

            override fun onRepeat() {

            }

            override fun onStep(frame: Int, percentage: Double) {

            }
        }
        // Safe calls skip the setup if the layout has no sword view. The callbacks are assigned
        // before the initial playRedSword and playBlueSword so that those first runs hide
        // themselves when they finish.
        val leftSword = findViewById<SVGAImageView>(R.id.svga_left_sword)
        leftSword?.let {
            it.callback = leftSwordCallback
            it.clearsAfterStop = false
        }
        val rightSword = findViewById<SVGAImageView>(R.id.svga_right_sword)
        rightSword?.let {
            it.callback = rightSwordCallback
            it.clearsAfterStop = false
        }
        playRedSword()
        playBlueSword()
    }

    /**
     * Kotlin runs property initializers before the secondary constructor body, so the parser
     * exists by the time the constructor calls playSvga.
     */
    private val parser = SVGAParser(context)
    /**
     * This is nullable so that onDetachedFromWindow can release it and drop the reference.
     */
    private var leftPkValueAni: PkValueAnime? = null
    private lateinit var leftPkProfitAni: PkProfitAnime
    private var rightPkValueAni: PkValueAnime? = null
    private lateinit var rightPkProfitAni: PkProfitAnime
    private lateinit var leftSwordCallback: SVGACallback
    private lateinit var rightSwordCallback: SVGACallback

    var status = 0

    var showImage = 0

    /**
     * Read only in setPkValue: when the scores tie and pkState is 1, the fire marker is hidden.
     */
    var pkState = 0

    /**
     * 获取PK值
     */
    fun getPkValue(): Int {
        // While setPkValue's 1000 ms progress animator is running, this can return an intermediate
        // frame value rather than the final target.
        val pkProcess = findViewById<ProgressBar>(R.id.progress_pk)
        return pkProcess.progress
    }

    fun setState(pkState: Int) {
        this.pkState = pkState
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        val leftSvga = findViewById<SVGAImageView>(R.id.svga_left_sword)
        if (leftSvga != null) {
            // clearsAfterStop is switched to true before stopping, so the sword frames are cleared
            // instead of staying on screen as they do after a normal finish.
            leftSvga.clearsAfterStop = true
            leftSvga.stopAnimation()
        }
        val rightSvga = findViewById<SVGAImageView>(R.id.svga_right_sword)
        if (rightSvga != null) {
            rightSvga.clearsAfterStop = true
            rightSvga.stopAnimation()
        }

        if (leftPkValueAni != null) {
            leftPkValueAni?.release()
            leftPkValueAni = null
        }
        if (rightPkValueAni != null) {
            rightPkValueAni?.release()
            rightPkValueAni = null
        }
    }

    /**
     * 左边队伍获胜 - 左胜利 右失败
     * 右边队伍获胜 - 左失败 右胜利
     * 平局 - 左右平局
     *
     * @param result -1.隐藏结果 0.左右平局 1.左胜利 2.左失败
     */
    fun setPkResult(result: Int) {
        // Negative values other than -1 change nothing. Values above 2 make both icons visible but
        // keep whatever images they last had.
        if (result == -1) {
            findViewById<ImageView>(R.id.ivLeftResult).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.ivRightResult).visibility = View.INVISIBLE
        } else if (result >= 0) {
            findViewById<ImageView>(R.id.ivLeftResult).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivRightResult).visibility = View.VISIBLE
            if (result == 0) {
                findViewById<ImageView>(R.id.ivLeftResult).setImageResource(R.mipmap.icon_chat_room_tie)
                findViewById<ImageView>(R.id.ivRightResult).setImageResource(R.mipmap.icon_chat_room_tie)
            } else if (result == 1) {
                findViewById<ImageView>(R.id.ivLeftResult).setImageResource(R.mipmap.icon_chat_room_victory)
                findViewById<ImageView>(R.id.ivRightResult).setImageResource(R.mipmap.icon_chat_room_loss)
            } else if (result == 2) {
                findViewById<ImageView>(R.id.ivLeftResult).setImageResource(R.mipmap.icon_chat_room_loss)
                findViewById<ImageView>(R.id.ivRightResult).setImageResource(R.mipmap.icon_chat_room_victory)
            }
        }
    }

    /**
     * 设置PK值
     */
    fun setPkValue(leftValue: Long, leftIncrease: Int, rightValue: Long, rightIncrease: Int) {
        val left = findViewById<TextView>(R.id.tv_left_pk_value)
        left.text = NumberFormatUtils.formatNumberZh(leftValue)
        val right = findViewById<TextView>(R.id.tv_right_pk_value)
        right.text = NumberFormatUtils.formatNumberZh(rightValue)
        // Each side's increase is passed to its profit animator on every call, whatever its size.
        leftPkProfitAni.onPlay(leftIncrease)
        rightPkProfitAni.onPlay(rightIncrease)

        // 计算当前火的位置
        val progress = computeProgress(leftValue, rightValue)
        val pkFire = findViewById<SVGAImageView>(R.id.svga_fire)
        val param = pkFire.layoutParams as RelativeLayout.LayoutParams
        val barWidth = findViewById<ProgressBar>(R.id.progress_pk).width
        val fireWidth = DensityUtils.dp2px(context, 12.5f)
        // newPosX is the bar fraction times the bar width, minus one fire width, clamped to
        // [fireWidth, barWidth - fireWidth]. Example: max 1000, progress 700, width 600 px,
        // fireWidth 30 px gives 390. Before layout the width is 0, which gives -30, and that is
        // clamped up to 30.
        var newPosX = (progress.toFloat() / findViewById<ProgressBar>(R.id.progress_pk).max * barWidth).minus(fireWidth)
        if (newPosX > barWidth - fireWidth) {
            newPosX = (barWidth - fireWidth).toFloat()
        }
        if (newPosX < fireWidth) {
            newPosX = fireWidth.toFloat()
        }
        // The marker slides from its current start margin, so consecutive calls continue from
        // wherever the previous animation left it.
        val lFrom: IntArray = intArrayOf(param.marginStart, newPosX.toInt())
        val fireFormat = ValueAnimator.ofInt(*lFrom).setDuration(1000)
        fireFormat.addUpdateListener { animation ->
            param.marginStart = animation.animatedValue as Int
            pkFire.layoutParams = param
        }
        fireFormat.start()
        val pFrom: IntArray = intArrayOf(findViewById<ProgressBar>(R.id.progress_pk).progress, progress)
        val progressFormat = ValueAnimator.ofInt(*pFrom).setDuration(1000)
        progressFormat.addUpdateListener { animation ->
            findViewById<ProgressBar>(R.id.progress_pk).progress = animation.animatedValue as Int
        }
        progressFormat.start()
        // Progress is exactly 500 only on a tie, because computeProgress returns 500 for two zero
        // totals.
        if (progress == 500) {
            // 双方数值持平
            if (pkState == 1) {
                pkFire.visibility = View.INVISIBLE
            } else {
                pkFire.visibility = View.VISIBLE
            }
        } else if (progress > 500) {
            // 左边比较大
            pkFire.visibility = View.VISIBLE
            playRedFire()
        } else {
            // 右边比较大
            pkFire.visibility = View.VISIBLE
            playBlueFire()
        }
        // This sets the final value at once, but the running progress animator overwrites it with
        // intermediate frames until it ends on the same target.
        findViewById<ProgressBar>(R.id.progress_pk).progress = progress

        // 单次增加值达到100且未在播放时，播放刀剑动画
        val leftSword = findViewById<SVGAImageView>(R.id.svga_left_sword)
        // A sword replays only when that side gained at least 100 in this single call and its
        // sword is not already animating.
        if (!leftSword.isAnimating) {
            if (leftIncrease >= 100) {
                playRedSword()
            }
        }
        val rightSword = findViewById<SVGAImageView>(R.id.svga_right_sword)
        if (!rightSword.isAnimating) {
            if (rightIncrease >= 100) {
                playBlueSword()
            }
        }
    }

    /**
     * 计算PK进度条的位置 min=100 max=900
     */
    private fun computeProgress(leftVal: Long, rightVal: Long): Int {
        // 默认值 500
        if (leftVal.toInt() == 0 && rightVal.toInt() == 0) {
            // Checking for two zero totals first avoids dividing by zero below.
            return 500
        }
        // Example with a max of 1000: left 300 and right 100 give a rate of 0.75, so 750. Left 10
        // and right 990 give 10, which is clamped up to 100.
        val rate = leftVal.toFloat() / (leftVal + rightVal)
        val progress = (findViewById<ProgressBar>(R.id.progress_pk).max * rate).toInt()
        var p = progress
        if (p < 100) {
            p = 100
        }
        if (p > 900) {
            p = 900
        }
        return p
    }

    private fun playRedFire() {
        val imgFire = findViewById<SVGAImageView>(R.id.svga_fire)
        // Int.MAX_VALUE loops keep the fire running until another playSvga call replaces it. Each
        // call decodes the asset again and restarts the animation.
        playSvga(imgFire, "svga/pk_red_fire.svga", Int.MAX_VALUE)
    }

    private fun playBlueFire() {
        val imgFire = findViewById<SVGAImageView>(R.id.svga_fire)
        playSvga(imgFire, "svga/pk_blue_fire.svga", Int.MAX_VALUE)
    }

    private fun playRedSword() {
        val svga = findViewById<SVGAImageView>(R.id.svga_left_sword)
        // A single loop. The left sword callback then hides the view when it finishes.
        playSvga(svga, "svga/svga_chatroom_pk_red.svga", 1)
    }

    private fun playBlueSword() {
        val svga = findViewById<SVGAImageView>(R.id.svga_right_sword)
        playSvga(svga, "svga/svga_chatroom_pk_blue.svga", 1)
    }

    private fun playSvga(svgaImageView: SVGAImageView, assetsName: String, repeat: Int) {
        // Decoding completes through the callback, not inline. The loop count is set before
        // setVideoItem and startAnimation. onError is empty, so a failed decode leaves the view
        // unchanged.
        parser.decodeFromAssets(
            assetsName,
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    svgaImageView.loops = repeat
                    svgaImageView.setVideoItem(videoItem)
                    svgaImageView.startAnimation()
                }

                override fun onError() {

                }
            }
        )
    }
}
