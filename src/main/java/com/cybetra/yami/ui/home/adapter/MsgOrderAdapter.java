/*
 * Lists order messages in a RecyclerView whose rows are built in code from a title, a decline
 * label and an accept label. setNewData replaces the adapter's own list, while addData appends to
 * it, and both end with a full notify. A row tap goes to MsgOrderDetailCallback; accept goes to
 * onPrimaryClick, and decline goes to onActionClick with type 1. Either callback may be unset, and
 * onSecondaryClick is not invoked by this adapter.
 */
package com.cybetra.yami.ui.home.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.ui.home.bean.MsgOrderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Order messages: each row opens the order's detail, and has "接单" (accept) and "拒绝" (decline)
 * buttons.
 */
public class MsgOrderAdapter extends RecyclerView.Adapter<MsgOrderAdapter.OrderHolder> {

    /**
     * The page implements these callbacks; here decline arrives as onActionClick with type 1 and
     * accept as onPrimaryClick.
     */
    public interface MsgOrderActionCallback {
        void onActionClick(MsgOrderBean bean, int type);

        void onSecondaryClick(MsgOrderBean bean);

        void onPrimaryClick(MsgOrderBean bean);
    }

    public interface MsgOrderDetailCallback {
        void onDetailClick(MsgOrderBean bean);
    }

    private final Context context;
    /**
     * The adapter owns this list and copies entries from callers into it, so a caller's list
     * changing later does not change what is shown.
     */
    private final List<MsgOrderBean> orders = new ArrayList<>();
    private MsgOrderActionCallback actionCallback;
    private MsgOrderDetailCallback detailCallback;

    public MsgOrderAdapter(Context context) {
        this.context = context;
    }

    public void setActionCallback(MsgOrderActionCallback callback) {
        actionCallback = callback;
    }

    public void setDetailCallback(MsgOrderDetailCallback callback) {
        detailCallback = callback;
    }

    /**
     * Clearing first and then reusing addData means a null list leaves the adapter empty and still
     * notifies.
     */
    public void setNewData(List<MsgOrderBean> list) {
        orders.clear();
        addData(list);
    }

    /**
     * A null list adds nothing, but the notify still runs. Every call rebinds all rows rather than
     * only the new range.
     */
    public void addData(List<MsgOrderBean> list) {
        if (list != null) {
            orders.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is built from the constructor's context rather than the parent's. viewType is
        // ignored because there is only one row type.
        return new OrderHolder(context);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHolder holder, int position) {
        MsgOrderBean bean = orders.get(position);
        // For example, orderId 1024 is shown as "订单 1024".
        holder.titleView.setText("订单 " + bean.orderId);
        // The listeners are set again on every bind so that a recycled holder captures the bean it
        // now shows. Listeners from creation time would act on an earlier order.
        holder.itemView.setOnClickListener(v -> {
            if (detailCallback != null) {
                detailCallback.onDetailClick(bean);
            }
        });
        holder.acceptView.setOnClickListener(v -> {
            if (actionCallback != null) {
                actionCallback.onPrimaryClick(bean);
            }
        });
        holder.rejectView.setOnClickListener(v -> {
            if (actionCallback != null) {
                // Type 1 is the value this adapter passes for decline.
                actionCallback.onActionClick(bean, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    static class OrderHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final TextView acceptView;
        final TextView rejectView;

        /**
         * The title gets width 0 with weight 1, so it takes the leftover space and pushes decline
         * and then accept to the right end. The addView order fixes that left-to-right order.
         */
        OrderHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(24, 24, 24, 24);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            titleView = new TextView(context);
            row.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            rejectView = new TextView(context);
            rejectView.setText("拒绝");
            rejectView.setPadding(24, 0, 24, 0);
            row.addView(rejectView);
            acceptView = new TextView(context);
            acceptView.setText("接单");
            row.addView(acceptView);
        }
    }
}
