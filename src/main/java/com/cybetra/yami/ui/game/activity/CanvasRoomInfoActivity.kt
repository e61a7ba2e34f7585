/*
 * Shows a drawing-game room's details and lets the room owner edit them. `start` passes the room
 * id as an extra, `loadData` hands it to the presenter, and the presenter calls back
 * `getRoomInfoSuccess`, which fills the views. That callback also stores the owner id, member
 * count and game type, which the click handlers read later. Until that callback runs, the owner
 * check compares against an unset owner id. Title changes made elsewhere arrive through the event
 * bus and update the name label.
 */
package com.cybetra.yami.ui.game.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.quatatec.lib_component_common.widget.CircleImageView
import com.quatatec.lib_component_common.utils.ClickUtils
import com.quatatec.lib_component_common.utils.ImageLoaderUtils
import com.quatatec.plus.statistic.util.ToastUtils
import com.cybetra.yami.R
import com.cybetra.yami.common.base.BaseActivity
import com.cybetra.yami.common.utils.DensityUtils
import com.cybetra.yami.common.utils.UserSession
import com.cybetra.yami.ui.home.dialog.EditRoomTitleDialog
import com.cybetra.yami.ui.home.dialog.SelectGameNumerDialog

import org.simple.eventbus.Subscriber

class CanvasRoomInfoActivity : BaseActivity<CanvasRoomInfoPresenter>(), CanvasRoomInfoContract.View {
    companion object {
        @JvmStatic
        fun start(context: Context, roomId: String) {
            val intent = Intent(context, CanvasRoomInfoActivity::class.java)
            // This key must match the one `loadData` reads, or the screen loads with an empty room
            // id.
            intent.putExtra("chat_room_id", roomId)
            context.startActivity(intent)
        }
    }

    /**
     * This is set in `loadData` and reused for the presenter calls, the user list and the title
     * dialog.
     */
    var mRoomId = ""
    /**
     * This is the room owner's customer id from the room info, compared with the session's id to
     * allow edits.
     */
    var owCustomerId = ""

    /**
     * These hold the info's `roomMemberNum` and `gameType` and are passed as strings to the user
     * list screen.
     */
    var mRoomPlayerNumber = 0
    var mGameType = 1




    override fun getLayoutId(): Int {
        return R.layout.activity_canvas_room_info
    }

    override fun isStateBarTvBlack(): Boolean {
        return true
    }


    /**
     * The text arrives on the event bus under this tag, so the label changes without reloading the
     * room info.
     */
    @Subscriber(tag = "EVENT_ON_MODIFY_ROOM_TITLE")
    fun onModifyTitle(title: String){
        findViewById<TextView>(R.id.tvRoomName)?.text = title
    }


    override fun loadData() {
        // A missing extra falls back to an empty id, and the load is still requested.
        mRoomId = intent?.getStringExtra("chat_room_id") ?: ""
        presenter.loadRoomInfo(mRoomId)
    }

    override fun initPresenter() {
        presenter.attachView(this)

        setViewVisibility(View.GONE)

        val containerFrameLayout = findViewById<FrameLayout>(R.id.containerLy)
        // Top padding equal to the status bar height keeps the content below the status bar.
        containerFrameLayout.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0)

    }

    override fun onInitilizeView() {
        ClickUtils.setOnClickListener(findViewById(R.id.ivBack)) {
            finish()
        }

        ClickUtils.setOnClickListener(findViewById(R.id.layer01)) {
            //游戏观众
            GameRoomUserListActivity.start(this, mRoomPlayerNumber.toString(), mGameType.toString(), mRoomId)
        }

        ClickUtils.setOnClickListener(findViewById(R.id.layer02)) {
            //房间标题
            if (TextUtils.equals(UserSession.getCustomerId(), owCustomerId)) {
                val dialog = EditRoomTitleDialog.newInstance(mRoomId, "")
                dialog.show(supportFragmentManager, "EditRoomTitleDialog")
            } else {
                ToastUtils.show("只有房主才有修改权限")
            }
        }

        ClickUtils.setOnClickListener(findViewById(R.id.layer03)) {
            //房间ID
            val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // This copies whatever the code label shows, either the channel or the room id.
            val clipData = ClipData.newPlainText("copy", findViewById<TextView>(R.id.tvRoomCode).text.toString())
            clipboardManager.setPrimaryClip(clipData)
            ToastUtils.show("房间ID复制成功")
        }

        ClickUtils.setOnClickListener(findViewById(R.id.layer04)) {
            //游戏人数
            if (TextUtils.equals(UserSession.getCustomerId(), owCustomerId)) {
                val dialog = SelectGameNumerDialog()
                // A chosen count goes to `setPeople`, which updates the label and the server.
                dialog.listener = { setPeople(it) }
                dialog.show(supportFragmentManager, "SelectGameNumerDialog")
            } else {
                ToastUtils.show("只有房主才有修改权限")
            }
        }

    }


    override fun getRoomInfoSuccess(info: CanvasRoomDetailInfo?) {
        if (info != null) {
            owCustomerId = info.customerId
            findViewById<TextView>(R.id.tvRoomName)?.text = info.roomTitle
            this.mRoomPlayerNumber = info.roomMemberNum
            this.mGameType = info.gameType
            findViewById<TextView>(R.id.tvNickName)?.text = info.nickName.toString()
            findViewById<TextView>(R.id.tvPeopleNumber)?.text = "${info.roomMemberNum} 位"
            findViewById<TextView>(R.id.tvGamePeopleNumber)?.text = "${info.memberNum} 位"
            // For example, an empty `roomChannel` makes the label show `roomId` instead.
            val code = if (TextUtils.isEmpty(info.roomChannel)) info.roomId else info.roomChannel
            findViewById<TextView>(R.id.tvRoomCode)?.text = code

            //头像
            ImageLoaderUtils.load(findViewById<CircleImageView>(R.id.iv_avatar), info.headPortraitUrl, 0, 0, 140)

            //性别
            info.sex.let {
                // A `sex` of 0 picks one icon, and any other value picks the other.
                findViewById<ImageView>(R.id.ivSex).setImageResource(if (it == 0) R.mipmap.icon_canvas_user_sex_wuman else R.mipmap.icon_canvas_user_sex_man)
            }

        }
    }


    private fun setPeople(number: Int) {
        findViewById<TextView>(R.id.tvGamePeopleNumber)?.text = "$number 位"
        // The label changes at once, before the presenter sends the count as a string.
        presenter?.updateRoomMemberNum(mRoomId, "${number}")
    }


}
