/*
 * A four-column grid of seats where one can be picked: the click listener records the picked
 * seat's customerId, and getSelected looks that id up again in whatever list setMics last
 * supplied.
 */
package com.cybetra.yami.ui.chatroom.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.ui.chatroom.model.CRMicListBean;

import java.util.List;

/** A grid of mic seats to pick one from; the picked one is outlined. */
public class MicListPanel extends RecyclerView {
    /**
     * Ten dp converted once to pixels for the current screen density.
     */
    final int micIconPadding;
    String selectedCustomerId;
    private final MicListAdapter adapter;

    public MicListPanel(Context context) {
        this(context, null);
    }

    public MicListPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        micIconPadding = DensityUtils.dp2px(context, 10);
        setLayoutManager(new GridLayoutManager(context, 4));
        // Starts with no data; setMics supplies the seats.
        adapter = new MicListAdapter(this, R.layout.item_mic_list, null);
        adapter.setOnItemClickListener((a, view, position) -> {
            CRMicListBean bean = (CRMicListBean) a.getItem(position);
            // Only seats whose micState is 1 can be picked; a tap on any other seat leaves the
            // selection unchanged.
            if (bean != null && bean.micState == 1) {
                selectedCustomerId = bean.customerId;
                // Redraws every row so the old outline goes and the new one shows.
                adapter.notifyDataSetChanged();
            }
        });
        setAdapter(adapter);
    }

    public void setMics(List<CRMicListBean> mics) {
        adapter.setNewData(mics);
    }

    public CRMicListBean getSelected() {
        // The selection is kept by customerId, not position, so it survives setMics while that
        // customer is still in the list; with nothing picked or the customer gone, null comes
        // back.
        for (CRMicListBean bean : adapter.getData()) {
            if (selectedCustomerId != null && selectedCustomerId.equals(bean.customerId)) {
                return bean;
            }
        }
        return null;
    }
}
