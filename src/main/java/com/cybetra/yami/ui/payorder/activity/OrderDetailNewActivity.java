/*
 * Shows one order and its actions. The order type from the intent decides the confirm button:
 * customer orders get finish, while others get accept and have the refund button hidden. Each
 * action goes through askAction, whose positive button hands the chosen action to
 * DialogActionListener. When an action is done, refund shows a toast, finish opens
 * CommentActivity, and every action reloads the detail.
 */
package com.cybetra.yami.ui.payorder.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.ui.payorder.fragment.FinishWithRefundDialog;
import com.cybetra.yami.ui.user.bean.OrderDetailNew;
import com.quatatec.plus.statistic.contract.OrderDetailContract;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.quatatec.plus.statistic.presenter.OrderDetailPresenter;
import com.quatatec.plus.statistic.toast.ToastHelper;

/**
 * An order's detail (extras ORDER_ID, and ORDER_TYPE: "1" the user placed it, "2" the user is its
 * voice actor). The customer confirms the order finished - then rates it - or finishes it with a
 * refund; the voice actor takes it. Each action asks first.
 */
public class OrderDetailNewActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailContract.View {
    String orderId;
    String orderType;
    OrderDetailNew order;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail_new;
    }

    @Override
    public void initIntentData(Bundle bundle) {
        // Empty string when the extra is absent.
        orderId = bundle.getString("ORDER_ID", "");
        // A missing ORDER_TYPE is treated as "1", the customer view.
        orderType = bundle.getString("ORDER_TYPE", "1");
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Only "1" counts as customer; any other value gets the accept action and no refund
        // button.
        boolean customer = "1".equals(orderType);
        TextView confirm = findViewById(R.id.tv_confirm);
        confirm.setText(customer ? R.string.order_confirm_finish : R.string.order_accept);
        confirm.setOnClickListener(v -> askAction(customer ? OrderDetailPresenter.ACTION_FINISH : OrderDetailPresenter.ACTION_ACCEPT,
                getString(customer ? R.string.order_confirm_finish_tip : R.string.order_accept_tip)));
        View refund = findViewById(R.id.tv_refund);
        refund.setVisibility(customer ? View.VISIBLE : View.GONE);
        refund.setOnClickListener(v -> {
            // Clicks before showOrderDetail has stored an order do nothing, since the refund
            // dialog needs the loaded order.
            if (order != null) {
                new FinishWithRefundDialog(this, new RefundConfirmListener(this, order)).show();
            }
        });
    }

    @Override
    public void loadData() {
        mPresenter.loadOrderDetail(orderId);
    }

    void askAction(String action, String tip) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(tip)
                .setNegativeButton(R.string.order_cancel, null)
                .setPositiveButton(R.string.order_confirm, null)
                .create();
        // getButton returns the button only after show(). Replacing its listener here also stops
        // the automatic dismiss, so DialogActionListener receives the dialog and decides when to
        // close it.
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new DialogActionListener(this, dialog, action));
    }

    @Override
    public void showOrderDetail(OrderDetailNew order) {
        this.order = order;
        ImageLoader.loadImage((ImageView) findViewById(R.id.iv_avatar), order.headPortraitUrl);
        ((TextView) findViewById(R.id.tv_name)).setText(order.nickName);
        ((TextView) findViewById(R.id.tv_skill_name)).setText(order.skillName);
        ((TextView) findViewById(R.id.tv_num)).setText(TextUtils.isEmpty(order.orderNum) ? "" : "x" + order.orderNum);
        ((TextView) findViewById(R.id.tv_price)).setText(order.totalPrice);
        ((TextView) findViewById(R.id.tv_status)).setText(order.orderStatusName);
    }

    @Override
    public void onActionDone(String action) {
        // ACTION_ACCEPT, or any other action, gets no extra step beyond the reload below.
        if (OrderDetailPresenter.ACTION_REFUND.equals(action)) {
            ToastHelper.show(getString(R.string.order_refund_done));
        } else if (OrderDetailPresenter.ACTION_FINISH.equals(action)) {
            CommentActivity.start(this, orderId);
        }
        // Runs for every action, so status and price reflect the server after each change.
        mPresenter.loadOrderDetail(orderId);
    }
}
