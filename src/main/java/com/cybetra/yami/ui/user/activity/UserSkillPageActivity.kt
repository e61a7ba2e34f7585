/*
 * Shows one user's skill page: a header with profile, follow button, price, certification image,
 * voice intro and a stack of label/value rows built in code, above a two-column grid of skills and
 * a bottom order bar. initView4 must run first, because it creates the adapter and the header view
 * that the presenter callbacks getSkillInfoSuccess and getSkillDetailListSuccess fill. The
 * presenter loads from the current intent, and onNewIntent reuses the page by resetting playback
 * and scroll before loading again. Voice playback goes through the shared VoicePlayer singleton,
 * so starting the header voice clears the list items' play state, and a list item finishing resets
 * the header.
 */
package com.cybetra.yami.ui.user.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.pili.pldroid.player.PLOnCompletionListener
import com.quatatec.lib_component_common.widget.DynamicImageView
import com.quatatec.plus.statistic.contract.UserSkillContract
import com.quatatec.plus.statistic.display.DensityUtil
import com.quatatec.plus.statistic.player.VoicePlayer
import com.quatatec.plus.statistic.userpresenter.UserSkillPresenter
import com.quatatec.plus.statistic.image.ImageLoader
import com.quatatec.plus.statistic.util.StringUtils
import com.cybetra.yami.R
import com.cybetra.yami.common.base.BaseActivity
import com.cybetra.yami.common.utils.ClickUtils2
import com.cybetra.yami.common.utils.TrackUtils
import com.cybetra.yami.common.utils.UserSessionManager
import com.cybetra.yami.common.widget.titlebar.TitleBar
import com.cybetra.yami.ui.community.widget.UserSkillVoicePlayView
import com.cybetra.yami.ui.home.adapter.UserSkillPageAdapter
import com.cybetra.yami.ui.home.bean.DavListInfoBean
import com.cybetra.yami.ui.user.bean.UserSkillInfoBean
import kotlinx.android.synthetic.main.activity_user_skill_page.*
import java.lang.ref.WeakReference

/**
 * 用户技能主页
 */
class UserSkillPageActivity : BaseActivity<UserSkillPresenter>(), UserSkillContract.View, UserSkillVoicePlayView.OnPlayVoice {
    /**
     * Number of lines the text intro shows while collapsed; setExpandOrCollapse applies it each
     * time the intro is bound.
     */
    private val MAX_LINE_COUNT = 2 // 最大显示行数

    private var textState = MAX_LINE_COUNT //是否隐藏了部分内容，默认展示的是两行
    /**
     * Starts at 100 until TitleMeasureTask overwrites it with the title bar's measured height in
     * pixels.
     */
    var measuredHeight = 100f
    /**
     * Null until getSkillInfoSuccess finds it in the header, which is why onDestroy,
     * onRefreshIntent and the completion callbacks reach it through safe calls.
     */
    var topVoice: UserSkillVoicePlayView? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_user_skill_page;
    }

    /**
     * Left empty: loading starts in initData through the presenter instead.
     */
    override fun loadData() {

    }

    override fun initView4() {
        // Attached before any load so the presenter's callbacks have a view to reach.
        mPresenter.attachView(this)
        mClRootView = findViewById(R.id.clRootView)
        // The header is inflated and added before the adapter is set on the list; getHeadView also
        // stores it in mHeadView, which getSkillInfoSuccess later reads.
        mBaseQuickAdapter = UserSkillPageAdapter(R.layout.item_skill_page_user_info)
        mBaseQuickAdapter.setOnItemClickListener(SkillItemClickListener(this))
        mBaseQuickAdapter.addHeaderView(getHeadView())
        skillList.layoutManager = GridLayoutManager(this, 2)
        skillList.adapter = mBaseQuickAdapter

        val titleBar = findViewById<TitleBar>(R.id.title_bar)
        // The title bar is measured and made transparent 600 ms later rather than right away;
        // until then measuredHeight keeps its starting value.
        titleBar.postDelayed(TitleMeasureTask(this), 600)
        // When a list item's voice finishes, the header voice view is reset too, so both never
        // show as playing.
        mBaseQuickAdapter.setPlayCompleteCallback { topVoice?.setPlayComplete() }
        skillList.addOnScrollListener(TitleAlphaScrollListener(this))
        refreshLayout.setOnRefreshListener(RefreshListener(this))
        val intent = intent
        // The bottom bar depends on the intent's "extra_customer_id", so it is bound here and
        // again in onRefreshIntent.
        initBottomView(intent)
    }

    override fun initData() {
        // The presenter reads what to load from the intent; after onNewIntent this is the replaced
        // intent.
        mPresenter.loadSkillInfo(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TrackUtils.trackEvent("skill_details_page_view_page", "技能详情页页面浏览", "skill_details_page")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the header voice view's resources; nothing happens if the skill info never
        // arrived.
        topVoice?.release()
        TrackUtils.trackEvent("skill_details_page_view_page", "技能详情页页面浏览", "", "skill_details_page")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            onRefreshIntent(intent)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the shared player when the page leaves the foreground, whether the header or a
        // list item started it.
        if (VoicePlayer.getInstance().isPlaying) {
            VoicePlayer.getInstance().stop()
        }
    }

    /**
     * Holds the header view only weakly, so the player singleton that receives this listener does
     * not keep it reachable; if the view has been collected, completion does nothing.
     */
    class PlayCompleteListener(topVoice: UserSkillVoicePlayView?) : PLOnCompletionListener {
        private val viewRef = WeakReference(topVoice)

        override fun onCompletion() {
            viewRef.get()?.setPlayComplete()
        }

    }

    /**
     * 响应当前Intent的刷新动作，而不是用新开一个页面的方式
     *
     * @param intent intent
     */
    fun onRefreshIntent(intent: Intent) {
        // Replacing the stored intent makes later reads of intent see the new extras.
        setIntent(intent)
        try {
            // The reset only runs when a previous load filled the list; any exception here is
            // caught and ignored so the reload below still happens.
            if (mBaseQuickAdapter.data.isNotEmpty()) {
                mBaseQuickAdapter.clearPlayState()
                topVoice?.setPlayComplete()
                if (VoicePlayer.getInstance().isPlaying) {
                    VoicePlayer.getInstance().stop()
                }
                skillList.scrollToPosition(0)
                // Hides the title text again, matching its state after the first load.
                title_bar.titleTextView.alpha = 0f
            }
        } catch (e: Exception) {
        }
        mPresenter.loadSkillInfo(intent)
        // The bottom bar is bound again because the new intent may name a different customer.
        initBottomView(intent)
    }

    private fun initBottomView(intent: Intent) {
        val clBottomBar = findViewById<ConstraintLayout>(R.id.clBottomBar)
        // The bar is hidden on the user's own page; TextUtils.equals also counts two nulls as
        // equal, so a missing session id and a missing extra hide it as well.
        clBottomBar.visibility = if (TextUtils.equals(UserSessionManager.getCustomerId(), intent.getStringExtra("extra_customer_id"))) View.GONE else View.VISIBLE
        val tvChat = findViewById<TextView>(R.id.tvChat)
        tvChat.setOnClickListener(ChatClickListener(this))
        val llOrder = findViewById<LinearLayout>(R.id.startOrder)
        llOrder.setOnClickListener(OrderClickListener(this))
    }

    override fun getSkillInfoSuccess(userSkillInfoBean: UserSkillInfoBean?) {
        // Stored even when null; onPlayClick reads the voice URL from it.
        mUserSkillInfoBean = userSkillInfoBean
        if (userSkillInfoBean != null) {
            val venusAutoFlipLayout = mHeadView.findViewById<DynamicImageView>(R.id.ivUserHead)
            val tvNick = mHeadView.findViewById<TextView>(R.id.tvNick)
            val tvSkillRank = mHeadView.findViewById<TextView>(R.id.tvSkillRank)
            val tvWorkTime = mHeadView.findViewById<TextView>(R.id.tvServerDescription)
            // tvFollow is only assigned here, so addFansSuccess needs this callback to have run
            // first.
            tvFollow = mHeadView.findViewById(com.hhd.qmgame.R.id.tvFollow)
            val tvDynamicContent = mHeadView.findViewById<TextView>(R.id.tv_dynamic)
            val tvDynamicExpansion = mHeadView.findViewById<TextView>(R.id.tvExpansion)
            val tvSkillName = mHeadView.findViewById<TextView>(R.id.tvSkillName)
            val tvPrice = mHeadView.findViewById<TextView>(R.id.tvPrice)
            val tvUnit = mHeadView.findViewById<TextView>(R.id.tvUnit)
            val tvSkillProVe = mHeadView.findViewById<TextView>(R.id.tvSkillProVe)
            val tvSkillImage = mHeadView.findViewById<ImageView>(R.id.tvSkillImage)
            val vLine = mHeadView.findViewById<View>(R.id.vLine)
            val txtId = mHeadView.findViewById<TextView>(R.id.txt_id)
            txtId.text = "ID " + userSkillInfoBean.appId
            txtId.setOnClickListener(CopyAppIdClickListener(userSkillInfoBean, this))
            topVoice = mHeadView.findViewById(R.id.topVoice)
            tvSkillRecommend = mHeadView.findViewById(R.id.tvSkillRecommend)
            val clSkillInfo = mHeadView.findViewById<ConstraintLayout>(R.id.clSkillInfo)
            // Clears rows from an earlier load so a refresh does not stack duplicate parameter
            // rows.
            clSkillInfo.removeAllViews()
            venusAutoFlipLayout.setImageUrl(userSkillInfoBean.headPortraitUrl)
            // No follow button on one's own skill page; otherwise attentionStatus 1 shows the
            // followed label dimmed to 0.4 alpha, and any other value shows the follow label at
            // full opacity.
            if (TextUtils.equals(UserSessionManager.getCustomerId(), userSkillInfoBean.customerId)) {
                tvFollow.visibility = View.GONE
            } else {
                tvFollow.visibility = View.VISIBLE
                if (userSkillInfoBean.attentionStatus == 1) {
                    tvFollow.text = "已关注"
                    tvFollow.alpha = 0.4f
                } else {
                    tvFollow.text = "关注"
                    tvFollow.alpha = 1.0f
                }
            }

            findViewById<TitleBar>(R.id.title_bar).setTitle(StringUtils.formatNickName(userSkillInfoBean.nickName))
            // The title text starts transparent.
            title_bar.titleTextView.alpha = 0f
            venusAutoFlipLayout.setOnClickListener(OpenHomePageClickListener(userSkillInfoBean, this))
            tvFollow.setOnClickListener(FollowClickListener(userSkillInfoBean, this))
            tvNick.text = StringUtils.formatNickName(userSkillInfoBean.nickName)
            if (TextUtils.isEmpty(userSkillInfoBean.skillParamDetail)) {
                tvSkillRank.visibility = View.GONE
            } else {
                tvSkillRank.visibility = View.VISIBLE
                tvSkillRank.text = userSkillInfoBean.skillParamDetail
            }
            // A count of 0 hides the line; 5 gives "服务5单".
            if (userSkillInfoBean.serviceNum == 0) {
                tvWorkTime.visibility = View.GONE
            } else {
                tvWorkTime.visibility = View.VISIBLE
                tvWorkTime.text = "服务" + userSkillInfoBean.serviceNum + "单"
            }
            tvSkillName.text = userSkillInfoBean.skillName
            tvPrice.text = userSkillInfoBean.skillPrice
            tvUnit.text = "音符/" + userSkillInfoBean.serviceUnit
            // These two views belong to the activity's bottom bar, not the header, so they are
            // found on the activity.
            val priceView = findViewById<TextView>(R.id.tvSkillPrice)
            priceView.text = "下单 (" + userSkillInfoBean.skillPrice
            val unitView = findViewById<TextView>(R.id.tvSkillUnit)
            unitView.text = " 音符/" + userSkillInfoBean.serviceUnit
            // With no certification image, its label, the image and the divider line are all
            // hidden together.
            if (TextUtils.isEmpty(userSkillInfoBean.skillCertifyImg)) {
                tvSkillProVe.visibility = View.GONE
                tvSkillImage.visibility = View.GONE
                vLine.visibility = View.GONE
            } else {
                ImageLoader.loadImage(tvSkillImage, userSkillInfoBean.skillCertifyImg, 0, 0)
                tvSkillProVe.visibility = View.VISIBLE
                tvSkillImage.visibility = View.VISIBLE
                vLine.visibility = View.VISIBLE
                tvSkillImage.setOnClickListener(PreviewImageClickListener(userSkillInfoBean, this))
            }

            setExpandOrCollapse(userSkillInfoBean.textIntroduce, tvDynamicContent, tvDynamicExpansion)
            topVoice?.setPlayTime(userSkillInfoBean.voiceIntroduceTime)
            topVoice?.setOnPlayVoiceListener(this)
            //接单时间
            val mapContentString = getMapContentString(userSkillInfoBean.weekData)
            val leftOtherText = getLeftText("接单时间")
            val rightOrderText = getRightText(mapContentString + " " + getNewTime(userSkillInfoBean.orderStartTime) + "～" + getNewTime(userSkillInfoBean.orderEndTime))
            // The row shows only when autoReceiveStatus is "1" and either some day is set or both
            // times are present.
            if (TextUtils.equals(userSkillInfoBean.autoReceiveStatus, "1")) {
                if (TextUtils.isEmpty(mapContentString) && (userSkillInfoBean.orderStartTime == null || userSkillInfoBean.orderEndTime == null)) {
                    leftOtherText.visibility = View.GONE
                    rightOrderText.visibility = View.GONE
                } else {
                    leftOtherText.visibility = View.VISIBLE
                    rightOrderText.visibility = View.VISIBLE
                }
            } else {
                leftOtherText.visibility = View.GONE
                rightOrderText.visibility = View.GONE
            }
            // The order-time row is always added, even when hidden, because the first parameter
            // row anchors below its label; 0 pins it to the top of the container.
            clSkillInfo.addView(leftOtherText, getLeftLayoutParams(0))
            clSkillInfo.addView(rightOrderText, getRightLayoutParams(leftOtherText.id))
            var lastLeftIndex = leftOtherText.id
            // Each parameter adds a label below the previous label, 10 dp apart, and a value
            // aligned with that label's top; lastLeftIndex carries the chain from row to row.
            userSkillInfoBean.skillParam?.forEach {
                val leftTextView = getLeftText(it.title)
                val rightTextView = getRightText(getContentString(it.content))
                clSkillInfo.addView(leftTextView, getLeftLayoutParams(lastLeftIndex))
                clSkillInfo.addView(rightTextView, getRightLayoutParams(leftTextView.id))
                lastLeftIndex = leftTextView.id
            }
        }
    }


    /**
     * 获取时间
     */
    private fun getNewTime(date: String?): String {
        // Inserts ":" before the third character, so "0930" becomes "09:30", "9" stays "9", and
        // null gives "".
        val stringBuffer = StringBuffer()
        date?.let {
            var index = 0
            for (s in it) {
                if (index++ == 2) {
                    stringBuffer.append(":")
                }
                stringBuffer.append(s)
            }
        }
        return stringBuffer.toString()
    }

    /**
     * 返回接单的天
     *
     * @param monday
     */
    private fun getMapContentString(monday: Map<String, String>?): String {
        // A day counts as selected only when its value is exactly "1"; a missing key or a null map
        // counts as unselected.
        val monday1 = monday?.get("monday")
        val tuesday = monday?.get("tuesday")
        val wednesday = monday?.get("wednesday")
        val thursday = monday?.get("thursday")
        val friday = monday?.get("friday")
        val saturday = monday?.get("saturday")
        val sunday = monday?.get("sunday")

        val stringBuffer = StringBuffer()
        // Becomes false at the first unselected day.
        var isAllWeek = true
        if (TextUtils.equals(monday1, "1")) {
            stringBuffer.append("周一").append(" ")
        } else {
            isAllWeek = false
        }
        if (TextUtils.equals(tuesday, "1")) {
            stringBuffer.append("周二").append(" ")
        } else {
            isAllWeek = false
        }
        if (TextUtils.equals(wednesday, "1")) {
            stringBuffer.append("周三").append(" ")
        } else {
            isAllWeek = false
        }
        if (TextUtils.equals(thursday, "1")) {
            stringBuffer.append("周四").append(" ")
        } else {
            isAllWeek = false
        }
        if (TextUtils.equals(friday, "1")) {
            stringBuffer.append("周五").append(" ")
        } else {
            isAllWeek = false
        }
        if (TextUtils.equals(saturday, "1")) {
            stringBuffer.append("周六").append(" ")
        } else {
            isAllWeek = false
        }
        if (TextUtils.equals(sunday, "1")) {
            stringBuffer.append("周日").append(" ")
        } else {
            isAllWeek = false
        }
        // When all seven days are set, the list is replaced by "周一至周日" with no trailing space;
        // otherwise each day keeps a trailing space, so Monday and Wednesday give "周一 周三 ".
        if (isAllWeek) {
            stringBuffer.delete(0, stringBuffer.length)
            stringBuffer.append("周一至周日")
        }
        return stringBuffer.toString()
    }

    override fun addFansSuccess(attendedId: String?) {
        // Sets the followed look: the same text and 0.4 alpha that getSkillInfoSuccess uses for
        // attentionStatus 1.
        tvFollow.text = "已关注"
        tvFollow.alpha = 0.4f
    }

    /**
     * leftIndex 0 marks the first row; View.generateViewId never returns 0, so a real anchor id
     * can't be taken for it.
     */
    private fun getLeftLayoutParams(leftIndex: Int): ConstraintLayout.LayoutParams {
        val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        if (leftIndex == 0) {
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        } else {
            layoutParams.topToBottom = leftIndex
            layoutParams.topMargin = DensityUtil.dp2px(activityContext, 10)
        }
        return layoutParams
    }

    private fun getRightLayoutParams(viewId: Int): ConstraintLayout.LayoutParams {
        // A width of 0 means match constraints: the value fills the space from its label's right
        // edge to the parent's right, so long text wraps instead of overflowing.
        val layoutParams = ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.leftToRight = viewId
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.topToTop = viewId
        layoutParams.leftMargin = DensityUtil.dp2px(activityContext, 6)
        return layoutParams
    }


    private fun setExpandOrCollapse(msg: String?, mContent: TextView, expansionTV: TextView) {
        // Collapses to MAX_LINE_COUNT on every bind; carriage returns become line breaks, so
        // "a\r\nb" turns into "a", an empty line, then "b".
        mContent.maxLines = MAX_LINE_COUNT
        if (TextUtils.isEmpty(msg)) {
            mContent.visibility = View.GONE
            expansionTV.visibility = View.GONE
        } else {
            mContent.visibility = View.VISIBLE
            expansionTV.visibility = View.VISIBLE
            mContent.text = msg?.replace("\r", "\n")
            mContent.viewTreeObserver.addOnPreDrawListener(TextPreDrawListener(this, mContent, expansionTV))
        }
        // The expand button gets its click listener even when the intro is empty and the button is
        // hidden.
        expansionTV.setOnClickListener(ExpandClickListener(this, mContent, expansionTV))
    }

    ///技能陈列
    override fun getSkillDetailListSuccess(userSkillDetailInfoBean: MutableList<DavListInfoBean>?) {
        // If this list arrives before the skill info, tvSkillRecommend is still null and its
        // visibility is left unchanged.
        tvSkillRecommend?.apply {
            visibility =
                if (null == userSkillDetailInfoBean || userSkillDetailInfoBean.size == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
        mBaseQuickAdapter.setNewData(userSkillDetailInfoBean)
    }


    private fun getLeftText(content: String): TextView {
        val leftOtherText = TextView(activityContext)
        // Generated ids let these views serve as anchors for the constraints built in
        // getLeftLayoutParams and getRightLayoutParams.
        leftOtherText.id = View.generateViewId()
        leftOtherText.text = content
        leftOtherText.textSize = 14f
        leftOtherText.setTextColor(ContextCompat.getColor(activityContext, R.color.color_262626))
        return leftOtherText
    }


    private fun getRightText(content: String): TextView {
        val leftWorkTime = TextView(activityContext)
        leftWorkTime.id = View.generateViewId()
        leftWorkTime.text = content
        leftWorkTime.textSize = 12f
        // setLineHeight exists only from API 28; older devices keep the default line spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            leftWorkTime.setLineHeight(DensityUtil.dp2px(activityContext, 18))
        }
        leftWorkTime.setTextColor(ContextCompat.getColor(activityContext, R.color.color_767676))
        return leftWorkTime
    }


    private fun getHeadView(): View {
        // Inflated without a parent and kept in mHeadView for the data callbacks.
        mHeadView = View.inflate(this, R.layout.item_skill_page_head_view, null)
        return mHeadView
    }

    /**
     * Each entry is followed by a space: ["a", "b"] gives "a b ", and null or empty gives "".
     */
    private fun getContentString(skillParam: Array<String>?): String {
        val stringBuffer = StringBuffer()
        skillParam?.forEach {
            stringBuffer.append(it + " ")
        }
        return stringBuffer.toString()
    }

    /**
     * Measures the title bar with no size limits, makes the whole bar transparent and stores its
     * height in measuredHeight.
     */
    class TitleMeasureTask(private val activity: UserSkillPageActivity) : Runnable {
        override fun run() {
            val titleBar = activity.findViewById<TitleBar>(R.id.title_bar)
            titleBar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            titleBar.alpha = 0f
            activity.measuredHeight = (titleBar.measuredHeight).toFloat()
        }
    }

    override fun onPlayClick(isChecked: Boolean) {
        // Fast repeated taps are dropped.
        if (ClickUtils2.isFastClick()) {
            return
        }
        // Does nothing when there is no voice intro URL.
        if (!TextUtils.isEmpty(mUserSkillInfoBean?.voiceIntroduce)) {
            if (isChecked) {
                if (VoicePlayer.getInstance().isPlaying) {
                    VoicePlayer.getInstance().stop()
                }
                // Stops any playback and clears the list's play state so only the header plays;
                // its completion resets the header through PlayCompleteListener.
                mBaseQuickAdapter.clearPlayState()
                VoicePlayer.getInstance().play(mUserSkillInfoBean?.voiceIntroduce, PlayCompleteListener(topVoice))
            } else {
                // Unchecking stops the shared player whatever it is playing.
                VoicePlayer.getInstance().stop()
            }
        }
    }


    /**
     * Created in initView4; the presenter callbacks and onRefreshIntent use it.
     */
    lateinit var mBaseQuickAdapter: UserSkillPageAdapter
    lateinit var mHeadView: View
    lateinit var mClRootView: ConstraintLayout
    var mUserSkillInfoBean: UserSkillInfoBean? = null
    var tvSkillRecommend: TextView? = null
    /**
     * Assigned in getSkillInfoSuccess; reading it earlier throws because it is still
     * uninitialized.
     */
    lateinit var tvFollow: TextView

}
