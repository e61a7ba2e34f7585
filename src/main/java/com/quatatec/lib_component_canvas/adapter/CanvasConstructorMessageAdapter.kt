/*
 * Shows canvas chat messages in a RecyclerView, where each BaseBean in dataList becomes a
 * CanvasTextMsgView that binds itself. Tapping an item's avatar, if the item has one, reports the
 * sender to delegate through CanvasMessageClickListener. The bean's type serves as the view type,
 * but each type inflates the same text layout.
 */
package com.quatatec.lib_component_canvas.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatatec.lib_component_canvas.R
import com.quatatec.lib_component_canvas.call.CanvasDelegate
import com.quatatec.lib_component_common.im.BaseBean
import com.quatatec.lib_component_common.im.BaseCanvasMsgView
import com.quatatec.lib_component_common.im.ChatRoomMessageType
import com.quatatec.plus.statistic.canvas.CanvasTextMsgView

class CanvasConstructorMessageAdapter(val context: Context) : RecyclerView.Adapter<BaseCanvasMsgView>() {

    var delegate: CanvasDelegate? = null

    /**
     * Callers replace or change this list directly, so they must notify the adapter afterwards to
     * keep the RecyclerView in step.
     */
    var dataList: ArrayList<BaseBean> = ArrayList()

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The bean's type field comes back to onCreateViewHolder as viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return dataList[position].type
    }

    override fun onBindViewHolder(holder: BaseCanvasMsgView, position: Int) {
        holder.bind(context, dataList[position])
        // If the layout has no avatar view, no click handler is set; each bind replaces the
        // previous listener.
        val ivAvatar = holder.itemView.findViewById<View>(R.id.iv_avatar)
        ivAvatar?.let {
            // The listener reads the holder's current position and dataList when clicked.
            it.setOnClickListener { v ->
                val currentPosition = holder.adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    CanvasMessageClickListener(this, currentPosition).onClick(v)
                }
            }
        }
    }

    //inflate
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCanvasMsgView {

        // User enter, text, draw system, 601 and any other type all build a CanvasTextMsgView from
        // msg_item_canvas_text.
        if (viewType == ChatRoomMessageType.CHAT_ROOM_USER_ENTER.type) {
            return CanvasTextMsgView(inflateView(R.layout.msg_item_canvas_text, parent))
        }

        if (viewType == ChatRoomMessageType.TEXT_TYPE.type) {
            return CanvasTextMsgView(inflateView(R.layout.msg_item_canvas_text, parent))
        }

        if (viewType == ChatRoomMessageType.DRAW_SYSTEM.type) {
            return CanvasTextMsgView(inflateView(R.layout.msg_item_canvas_text, parent))
        }

        if (viewType == 601) {
            return CanvasTextMsgView(inflateView(R.layout.msg_item_canvas_text, parent))
        }

        return CanvasTextMsgView(inflateView(R.layout.msg_item_canvas_text, parent))
    }

    /**
     * attachToRoot is false because RecyclerView attaches item views itself; the parent only
     * supplies layout params.
     */
    private fun inflateView(layoutId: Int, viewGroup: ViewGroup): View {
        return LayoutInflater.from(context).inflate(layoutId, viewGroup, false)
    }

}
