/*
 * Finishes the given GameRoomUserManagerListActivity whenever the view it is set on is clicked.
 */
package com.cybetra.yami.ui.game.activity

import android.view.View

class FinishOnClickListener(private val activity: GameRoomUserManagerListActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }
}
