/*
 * Shows the user's head frames in a grid of item_user_avatar_pendant cells. Each cell loads its
 * frame image, takes its selected look from the bean's isSelected flag, and reports a tap by
 * position to the listener. The selection lives in the beans, not in the adapter, so the highlight
 * only moves after isSelected is changed and the cells are bound again.
 */
package com.cybetra.yami.ui.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseItemAdapter;
import com.cybetra.yami.ui.user.bean.UserAvatarPendantBean;
import com.quatatec.plus.statistic.image.FrameImageLoader;

/** The head frames the user owns, in a grid; the picked one shows selected, a tap tells the listener the position. */
public class UserAvatarManageAdapter extends BaseItemAdapter<UserAvatarPendantBean> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    final Context context;
    private OnItemClickListener listener;

    public UserAvatarManageAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Empties the base adapter's item list in place and redraws, leaving an empty grid.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    protected void bindItem(int position, View itemView, UserAvatarPendantBean pendant) {
        FrameImageLoader.loadFrame((ImageView) itemView.findViewById(R.id.iv_cover), pendant.headFrameUrl);
        itemView.setSelected(pendant.isSelected);
        itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_user_avatar_pendant;
    }
}
