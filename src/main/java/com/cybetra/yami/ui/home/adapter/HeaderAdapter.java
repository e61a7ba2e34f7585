/*
 * Renders a single header row for a vlayout list, built in code from an online-count line, a
 * headline line and two text buttons. setData stores the online info and the headline, then forces
 * a rebind. onBindViewHolder writes those values into TextViews kept as fields at creation, not
 * into views read from the holder. Clicks go to the HeaderListener from setListener, and release
 * drops that listener and both view references.
 */
package com.cybetra.yami.ui.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.cybetra.yami.common.base.CommonViewHolder;
import com.cybetra.yami.ui.home.bean.DrawGameOnlineInfoBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageHeadLineBean;

/**
 * Header of the game tab: how many play now, the latest hot-chat headline, and the start,
 * quick-match and hot-chat entries.
 */
public class HeaderAdapter extends DelegateAdapter.Adapter<CommonViewHolder> {

    public interface HeaderListener {
        void onStartClick();

        void onRefreshClick();

        void onHotChatClick();
    }

    private HeaderListener listener;
    /**
     * Both onlineInfo and headLine may be null; binding then falls back to a count of 0 and the
     * default hot-chat text.
     */
    private DrawGameOnlineInfoBean onlineInfo;
    private MessageHeadLineBean headLine;
    /**
     * These point at the views of the most recently created holder and are what onBindViewHolder
     * writes to. They are null before creation and after release.
     */
    private TextView onlineView;
    private TextView headLineView;

    public void setListener(HeaderListener listener) {
        this.listener = listener;
    }

    /**
     * Either argument may be null. notifyDataSetChanged rebinds the single row, which copies the
     * new values into the text views.
     */
    public void setData(DrawGameOnlineInfoBean onlineInfo, MessageHeadLineBean headLine) {
        this.onlineInfo = onlineInfo;
        this.headLine = headLine;
        notifyDataSetChanged();
    }

    /**
     * After release, binding skips both text views because of their null checks, and every click
     * finds no listener. A later setData still notifies, but nothing is shown until a new holder
     * is created.
     */
    public void release() {
        listener = null;
        onlineView = null;
        headLineView = null;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(24, 24, 24, 24);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        onlineView = new TextView(context);
        root.addView(onlineView);
        headLineView = new TextView(context);
        headLineView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onHotChatClick();
            }
        });
        root.addView(headLineView);
        LinearLayout buttons = new LinearLayout(context);
        TextView start = new TextView(context);
        start.setText("开始游戏");
        // The right padding of 48 px keeps the start label apart from the quick-match label beside
        // it in the horizontal button row.
        start.setPadding(0, 0, 48, 0);
        start.setOnClickListener(v -> {
            if (listener != null) {
                listener.onStartClick();
            }
        });
        buttons.addView(start);
        TextView match = new TextView(context);
        match.setText("快速匹配");
        // The quick-match label reports onRefreshClick; the listener has no separate match
        // callback.
        match.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRefreshClick();
            }
        });
        buttons.addView(match);
        root.addView(buttons);
        return new CommonViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        if (onlineView != null) {
            // For example, a playGameSum of 12 shows "12人正在玩", and with no online info the line
            // shows "0人正在玩".
            onlineView.setText((onlineInfo != null ? onlineInfo.playGameSum : 0) + "人正在玩");
        }
        if (headLineView != null) {
            // The headline shows nickname, a full-width colon, then content, but only when a
            // headline with a non-null nickname exists. Otherwise the fixed hot-chat square label
            // is shown.
            headLineView.setText(headLine != null && headLine.getNickName() != null
                    ? headLine.getNickName() + "：" + headLine.getContent() : "热聊广场");
        }
    }
}
