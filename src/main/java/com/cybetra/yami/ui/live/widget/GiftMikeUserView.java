/*
 * Keeps two lists: users holds the seats shown and selected holds those picked. setMicUsers
 * rebuilds both lists, render rebuilds the chips from them, and every chip tap runs its toggle,
 * re-renders and notifies. The listener gets a fresh copy of the picked seats together with
 * showHost.
 */
package com.cybetra.yami.ui.live.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.ui.chatroom.model.CRMicListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The receivers row of a gift panel: one chip per occupied mic seat (the host's first, when shown)
 * and "全麦" that picks them all. A tap toggles a chip; the listener hears the picked seats.
 */
public class GiftMikeUserView extends LinearLayout {

    public interface GiftMikeUserListener {
        void onMicUsersChanged(List<CRMicListBean> list, boolean showHost);
    }

    private final List<CRMicListBean> users = new ArrayList<>();
    private final List<CRMicListBean> selected = new ArrayList<>();
    private GiftMikeUserListener listener;
    private boolean showHost;

    public GiftMikeUserView(Context context) {
        this(context, null);
    }

    public GiftMikeUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setGiftMikeUserListener(GiftMikeUserListener listener) {
        this.listener = listener;
    }

    /** The occupied seats shown; picking all of them is "全麦". */
    public int getUserCount() {
        return users.size();
    }

    /** Shows the occupied seats of micList; the first one (the host's, if shown) is picked. */
    public void setMicUsers(List<CRMicListBean> micList, boolean showHost) {
        this.showHost = showHost;
        users.clear();
        selected.clear();
        if (micList != null) {
            for (CRMicListBean bean : micList) {
                // Keeps a seat only if it has a customerId; seat number 1 is the host's and is
                // kept only when showHost is true.
                if (!TextUtils.isEmpty(bean.customerId) && (showHost || bean.number != 1)) {
                    users.add(bean);
                }
            }
        }
        if (!users.isEmpty()) {
            // Picks the first kept seat by default; with no seats, nothing is picked and the
            // listener gets an empty list.
            selected.add(users.get(0));
        }
        render();
        notifyChanged();
    }

    private void render() {
        removeAllViews();
        // "全麦" appears only when there are at least two seats.
        if (users.size() > 1) {
            addView(chip("全麦", selected.size() == users.size(), () -> {
                // If every seat is picked the chip clears them all, otherwise it picks all of
                // them. addAll after clear avoids duplicates in selected.
                boolean all = selected.size() == users.size();
                selected.clear();
                if (!all) {
                    selected.addAll(users);
                }
            }));
        }
        for (CRMicListBean bean : users) {
            // Seat number 1 is labelled "主持"; seat number 3 becomes "2麦".
            String name = bean.number == 1 ? "主持" : bean.number - 1 + "麦";
            addView(chip(name, selected.contains(bean), () -> {
                // remove returns false when the seat was not picked, and then the seat is added,
                // so one tap flips it. contains and remove rely on CRMicListBean's equals.
                if (!selected.remove(bean)) {
                    selected.add(bean);
                }
            }));
        }
    }

    private TextView chip(String text, boolean checked, Runnable toggle) {
        TextView chip = new TextView(getContext());
        chip.setText(text);
        chip.setSelected(checked);
        chip.setTextColor(checked ? Color.parseColor("#F6E280") : Color.WHITE);
        int pad = DensityUtils.dp2px(getContext(), 6);
        chip.setPadding(pad, pad, pad, pad);
        chip.setOnClickListener(v -> {
            toggle.run();
            // Rebuilds every chip, so the "全麦" state follows single-seat taps.
            render();
            notifyChanged();
        });
        return chip;
    }

    private void notifyChanged() {
        if (listener != null) {
            // A copy is sent, so the listener cannot change selected.
            listener.onMicUsersChanged(new ArrayList<>(selected), showHost);
        }
    }
}
