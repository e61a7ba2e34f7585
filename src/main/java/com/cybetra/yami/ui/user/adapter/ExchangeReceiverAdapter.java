/*
 * Binds each receiver's avatar, name and id, then sets a row tap that passes the bean to the
 * listener. Without a listener, taps do nothing.
 */
package com.cybetra.yami.ui.user.adapter;

import android.view.View;
import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseItemAdapter;
import com.cybetra.yami.ui.user.bean.AttentionAndFansBean;
import com.quatatec.lib_component_common.widget.DynamicImageView;

/** The receivers of an exchanged gift: avatar, name and id; a tap picks the receiver. */
public class ExchangeReceiverAdapter extends BaseItemAdapter<AttentionAndFansBean> {

    public interface OnReceiverClickListener {
        void onReceiverClick(AttentionAndFansBean receiver);
    }

    private OnReceiverClickListener listener;

    public void setOnReceiverClickListener(OnReceiverClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindItem(int position, View itemView, AttentionAndFansBean bean) {
        DynamicImageView head = itemView.findViewById(R.id.iv_head);
        // Passes the default user drawable to the image view along with the avatar url.
        head.loadImage(bean.headPortraitUrl, R.drawable.iv_default_user);
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(bean.nickName);
        ((TextView) itemView.findViewById(R.id.tv_id)).setText("ID:" + bean.appId);
        // The listener field is read when the row is tapped, so a listener set after binding still
        // receives taps.
        itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onReceiverClick(bean);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_exchange_receiver;
    }
}
