/*
 * Lets the user set up a new game room from a CreateRoomInfo. start() serializes that object under
 * ROOM_INFO_EXTRA, and onReceiveArguments reads it back into mRoomInfo. onInitilizeView wires the
 * back, player-count and next-step controls, installs the room-name filters and watcher, then
 * calls fillView to copy the info into the views. Game types 6 and 7 get a different member label,
 * a fixed count of 6 and no choice arrow. The screen closes when an EVENT_CREATE_ROOM_SUCCESS
 * event reaches onCreateRoomSuccess.
 */
package com.cybetra.yami.ui.game.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quatatec.plus.statistic.contract.EmptyContract
import com.quatatec.plus.statistic.contract.EmptyPresenter
import com.quatatec.plus.statistic.filter.LengthInputFilter
import com.cybetra.yami.R
import com.cybetra.yami.common.base.BaseActivity
import com.cybetra.yami.common.widget.others.SwitchButton
import org.simple.eventbus.Subscriber

class CreateGameRoomActivity : BaseActivity<EmptyPresenter>(), EmptyContract.View {

	override fun getLayoutId(): Int{
		return R.layout.create_game_room_activity

	}
	internal var mRoomInfo: CreateRoomInfo? = null
	internal var mPlayerNumTv: TextView? = null


	override fun loadData() {
	}

	/**
	 * Receives events posted with this tag through org.simple.eventbus and closes the screen; the
	 * String payload is not read.
	 */
	@Subscriber(tag = "EVENT_CREATE_ROOM_SUCCESS")
	fun onCreateRoomSuccess(sucess: String) {
		finish()
	}
	private fun fillView() {
		if (mRoomInfo != null) {
			val tv_game_name = findViewById<TextView>(R.id.tv_game_name)
			if (tv_game_name != null) {
				tv_game_name.text = mRoomInfo!!.gameName
			}
			val ed_room_name = findViewById<EditText>(R.id.ed_room_name)
			if (ed_room_name != null) {
				ed_room_name.setText(mRoomInfo!!.roomTitle)
			}
			// Other game types show the room's default player count, or empty text when createInfo
			// or roomDefaultSum is null; types 6 and 7 always show 6.
			if (mRoomInfo!!.gameType != 6 && mRoomInfo!!.gameType != 7) {
				val tv_player_num = findViewById<TextView>(R.id.tv_player_num)
				if (tv_player_num != null) {
					tv_player_num.text = mRoomInfo!!.createInfo?.roomDefaultSum?.toString() ?: ""
				}
			} else {
				val numHint = findViewById<TextView>(R.id.tv_player_num)
				if (numHint != null) {
					numHint.text = "6"
				}
			}

			val allow_switch = findViewById<SwitchButton>(R.id.allow_switch)
			// The switch is on only when allowStranger equals 1; any other value leaves it off.
			allow_switch.isChecked = mRoomInfo!!.allowStranger === 1
		}

	}
	override fun onReceiveArguments(bundle: Bundle?) {
		mRoomInfo = bundle?.getSerializable(ROOM_INFO_EXTRA) as CreateRoomInfo

	}
	override fun onInitilizeView() {

		mPlayerNumTv = findViewById(R.id.tv_player_num)
		setStatusBarVisibility(View.GONE)

		findViewById<ImageView>(R.id.ivBack).setOnClickListener {
			finish()
		}
		if (mRoomInfo != null && mRoomInfo!!.gameType === 6) {
			findViewById<TextView>(R.id.tvGameMembersHint).setText("嘉宾席人数")
		} else if (mRoomInfo != null && mRoomInfo!!.gameType === 7) {
			findViewById<TextView>(R.id.tvGameMembersHint).setText("嘉宾席人数")
		}
		// roomJoinSum is a comma-separated list, and the player-number arrow is shown only when it
		// holds more than one entry. For example, "4,6" splits into two keys and shows the arrow,
		// while "6" gives one key and hides it. Null or empty hides it too, as do types 6 and 7.
		val playNum = mRoomInfo?.createInfo?.roomJoinSum
		if (TextUtils.isEmpty(playNum)) {
			findViewById<ImageView>(R.id.iv_playnum_arrow).visibility = View.GONE
		} else if (mRoomInfo != null && mRoomInfo!!.gameType === 6) {
			findViewById<ImageView>(R.id.iv_playnum_arrow).visibility = View.GONE
		} else if (mRoomInfo != null && mRoomInfo!!.gameType === 7) {
			findViewById<ImageView>(R.id.iv_playnum_arrow).visibility = View.GONE
		} else {
			val keys = playNum?.split(",")
			if (keys != null && keys.size == 1) {
				findViewById<ImageView>(R.id.iv_playnum_arrow).visibility = View.GONE
			} else {
				findViewById<ImageView>(R.id.iv_playnum_arrow).visibility = View.VISIBLE
			}

		}

		findViewById<LinearLayout>(R.id.v_player_num).setOnClickListener(PlayerNumClickListener(this))
		findViewById<ImageView>(R.id.ivNext).setOnClickListener(NextStepClickListener(this))
		// These are installed before fillView runs, so the title it sets passes through
		// LengthInputFilter(MAX_ROOM_NAME_LENGTH) and RoomNameInputFilter and is also seen by
		// RoomNameTextWatcher.
		findViewById<EditText>(R.id.ed_room_name).setFilters(arrayOf<InputFilter>(LengthInputFilter(MAX_ROOM_NAME_LENGTH), RoomNameInputFilter()))
		findViewById<EditText>(R.id.ed_room_name).addTextChangedListener(RoomNameTextWatcher(this))

		fillView()
	}



	override fun initPresenter() {
		mPresenter.setVM(this)
	}

	companion object {
		const val ROOM_INFO_EXTRA = "INTENT_GAME_ROOMINFO"
		const val MAX_ROOM_NAME_LENGTH = 10
		@JvmStatic
		fun start(context: Context, roomInfo: CreateRoomInfo) {
			val intent = Intent(context, CreateGameRoomActivity::class.java)
			intent.putExtra(ROOM_INFO_EXTRA, roomInfo as CreateRoomInfo)
			context.startActivity(intent)
		}
	}

}
