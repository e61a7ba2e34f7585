/*
 * Shows a fixed rules screen for the drawing game. The rule text is set once when the view is
 * initialized, and the back arrow finishes the activity. The status bar view is hidden and the
 * root container is padded down by the status bar height. start() launches the screen from any
 * Context.
 */
package com.cybetra.yami.ui.game.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.quatatec.plus.statistic.contract.EmptyContract
import com.quatatec.plus.statistic.contract.EmptyPresenter
import com.quatatec.plus.statistic.ext.clickWithTrigger
import com.cybetra.yami.R
import com.cybetra.yami.common.base.BaseActivity
import com.cybetra.yami.common.utils.DensityUtils
import kotlinx.android.synthetic.main.activity_canvas_rule.*

/**
 * 画画游戏规则
 */
class CanvasGameRuleActivity : BaseActivity<EmptyPresenter>(), EmptyContract.View {
    override fun getLayoutId(): Int {
        return R.layout.activity_canvas_rule
    }

    override fun onInitilizeView() {
        ivBack.clickWithTrigger {
            finish()
        }

        tvText.setText("一，游戏人数\n" +
                "2-6人。\n" +
                "\n" +
                "二、游戏规则\n" +
                "1、描述玩家选择一个词语，通过画画的形式将词语描述出来。不要将答案直接写在画板上，所有人答对则描述玩家不得分。\n" +
                "2、猜词玩家需要猜测描述玩家画的内容，并将答案输入聊天框中发送，优先猜对的玩家会获得更高的分数。\n" +
                "\n" +
                "三，结算规则\n" +
                "每轮游戏结束时，描述玩家会根据猜对答案的人数获胜得一定分数。游戏结束时，会根据所有玩家的分数进行排名。")


    }

    override fun loadData() {

    }

    override fun initPresenter() {
        mPresenter.setVM(this)
        setStatusBarVisibility(View.GONE)
        // Hiding the status bar view would leave content under the system bar, so a top padding
        // equal to its height pushes the layout back below it.
        containerLy.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0);

    }

    override fun isStateBarTvBlack(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun start(context: Context, roomId: String = "30000000002") {
            var intent = Intent(context, CanvasGameRuleActivity::class.java)
            // The room id goes under "chat_room_id"; when no id is passed, the default string is
            // used.
            intent.putExtra("chat_room_id", roomId)
            context.startActivity(intent)
        }
    }
}
