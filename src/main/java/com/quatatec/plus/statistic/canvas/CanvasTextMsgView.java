/*
 * Fills a canvas-game chat row with the avatar and name of the message's sender. Both views are
 * looked up by id on every bind and type-checked, so a layout without them, or with another view
 * type under those ids, is simply skipped.
 */
package com.quatatec.plus.statistic.canvas;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatatec.lib_component_canvas.R;
import com.quatatec.lib_component_common.im.BaseBean;
import com.quatatec.lib_component_common.im.BaseCanvasMsgView;
import com.quatatec.lib_component_common.im.MessageUserBean;
import com.quatatec.plus.statistic.image.ImageLoader;

/** A canvas-game chat row (msg_item_canvas_text): the sender's avatar and name. */
public class CanvasTextMsgView extends BaseCanvasMsgView {

    public CanvasTextMsgView(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Context context, BaseBean bean) {
        MessageUserBean sender = bean.getSendUser();
        View avatar = itemView.findViewById(R.id.iv_avatar);
        // A null sender leaves the avatar as it is, while the name below is set to an empty
        // string.
        if (avatar instanceof ImageView && sender != null) {
            ImageLoader.loadImage((ImageView) avatar, sender.getPortrait());
        }
        View name = itemView.findViewById(R.id.tv_name);
        if (name instanceof TextView) {
            ((TextView) name).setText(sender == null ? "" : sender.getName());
        }
    }
}
