/*
 * Writes the form's values into the activity's own mRoomInfo object, then sends it serialized to
 * InviteFriendActivity.
 */
package com.cybetra.yami.ui.game.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.cybetra.yami.R
import com.cybetra.yami.common.widget.others.SwitchButton
import com.quatatec.plus.statistic.util.ToastUtils

/**
 * 下一步：房间名不能为空；带着填好的房间信息（标题、显示的人数、是否允许陌生人加入）去邀请好友，
 * 房间在那里创建
 */
class NextStepClickListener(private val activity: CreateGameRoomActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Nothing happens until the room info is set.
        val info = activity.mRoomInfo ?: return
        val title = activity.findViewById<EditText>(R.id.ed_room_name).text.toString().trim()
        // The name is trimmed first, so a name of only spaces is rejected too.
        if (title.isEmpty()) {
            ToastUtils.show("请输入房间名称")
            return
        }
        info.roomTitle = title
        // A missing view or non-numeric text keeps the old count: "6" gives 6, while "6人" keeps
        // the previous value.
        info.memberNum = activity.mPlayerNumTv?.text?.toString()?.toIntOrNull() ?: info.memberNum
        info.allowStranger = if (activity.findViewById<SwitchButton>(R.id.allow_switch).isChecked) 1 else 0
        val intent = Intent(activity, InviteFriendActivity::class.java)
        intent.putExtra(InviteFriendActivity.EXTRA_CREATE_INFO, info)
        // false makes the invite screen's button create a room rather than enter one.
        intent.putExtra(InviteFriendActivity.EXTRA_HAS_ROOM, false)
        activity.startActivity(intent)
    }
}
