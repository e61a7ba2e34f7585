package com.quatatec.lib_component_common.im;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of one canvas-game chat message; each message layout binds its own fields.
 */
public abstract class BaseCanvasMsgView extends RecyclerView.ViewHolder {

    public BaseCanvasMsgView(View itemView) {
        super(itemView);
    }

    public abstract void bind(Context context, BaseBean bean);
}
