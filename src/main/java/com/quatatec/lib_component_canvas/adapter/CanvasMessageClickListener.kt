/*
 * Reports a tapped avatar's sender to the adapter's delegate, passing an empty id when sendUser or
 * customerId is null; nothing happens without a delegate.
 */
package com.quatatec.lib_component_canvas.adapter

import android.view.View

internal class CanvasMessageClickListener(private val adapter: CanvasConstructorMessageAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.delegate?.let { delegate ->
            val sendUser = adapter.dataList[position].sendUser
            val userId = sendUser?.customerId ?: ""
            delegate.onAvatarClick(userId)

        }
    }
}
