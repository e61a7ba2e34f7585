/*
 * Binds each visitor of the user's page to an item_user_access row. The avatar loads with the
 * default user picture as fallback, and the nickname fills the name field. A tap hands only the
 * row's position to the listener that was set, so the listener must look the visitor up in its own
 * copy of the list.
 */
package com.cybetra.yami.ui.user.adapter;

import android.view.View;
import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseItemAdapter;
import com.cybetra.yami.ui.user.bean.UserAccessAttrBean;
import com.quatatec.lib_component_common.widget.DynamicImageView;

/** The visitors of the user's page: avatar and name; a tap tells the listener the position. */
public class UserAccessListAdapter extends BaseItemAdapter<UserAccessAttrBean> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindItem(int position, View itemView, UserAccessAttrBean visitor) {
        ((DynamicImageView) itemView.findViewById(R.id.iv_head)).loadImage(visitor.headPortraitUrl, R.drawable.iv_default_user);
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(visitor.nickName);
        // The position is the one captured when this row was bound. With no listener set, a tap
        // does nothing.
        itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_user_access;
    }
}
