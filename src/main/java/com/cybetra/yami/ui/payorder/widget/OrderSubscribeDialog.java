/*
 * The constructor shows the actor and a quantity of 1 at price 0; showDialog opens the dialog and
 * asks for the product, whose reply sets the price and, if none was given, the skill id. The minus
 * and plus buttons change the quantity and refresh the total, and submit sends the quantity with
 * the skill id as they stand. Requests are cleared whenever the dialog is dismissed, whether by
 * placing the order or otherwise.
 */
package com.cybetra.yami.ui.payorder.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseBottomDialog;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.http.HttpRequestHelper;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.payorder.bean.DoOrderImBean;
import com.cybetra.yami.ui.payorder.bean.OrderDisplayBean;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.quatatec.plus.statistic.toast.ToastHelper;

import java.util.HashMap;

/**
 * Orders a voice actor's skill: shows the actor and the skill's price (newOrder/dvProduct), the
 * number of units (at least 1) and the total, and places the order (newOrder/saveOrder).
 * Without a skill given, the product the server offers first is ordered.
 */
public class OrderSubscribeDialog extends BaseBottomDialog {
    final String orderType;
    final String customerId;
    String customerSkillId;
    final String skillId;
    int num = 1;
    /**
     * Whole coins per unit; 0 until the product reply arrives, so the total reads 0 before then.
     */
    int price;
    boolean hasDynamic;
    /** Set while an order request is out, so a second tap on submit places no second order. */
    boolean submitting;
    final HttpRequestHelper requests = new HttpRequestHelper();
    final TextView numView;
    final TextView totalView;

    public OrderSubscribeDialog(Context context, String orderType, String customerId, String nickName, String headPortraitUrl,
                                String customerSkillId, String skillId) {
        super(context);
        this.orderType = orderType;
        this.customerId = customerId;
        this.customerSkillId = customerSkillId;
        this.skillId = skillId;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_subscribe, null);
        setContentView(view);
        ImageLoader.loadImage((ImageView) view.findViewById(R.id.iv_avatar), headPortraitUrl);
        ((TextView) view.findViewById(R.id.tv_name)).setText(nickName);
        numView = view.findViewById(R.id.tv_num);
        totalView = view.findViewById(R.id.tv_total);
        view.findViewById(R.id.tv_minus).setOnClickListener(v -> setNum(num - 1));
        view.findViewById(R.id.tv_plus).setOnClickListener(v -> setNum(num + 1));
        view.findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
        setOnDismissListener(dialog -> requests.clear());
        setNum(1);
    }

    public void setHasDynamic(boolean hasDynamic) {
        this.hasDynamic = hasDynamic;
    }

    public void showDialog() {
        show();
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", customerId);
        params.put("customerSkillId", customerSkillId);
        params.put("skillId", skillId);
        requests.request(ApiClient.getOrderService().getDvProduct(ApiClient.createBody(params)), new BaseHttpObserver<OrderDisplayBean>() {
            @Override
            protected void onSuccess(OrderDisplayBean product) {
                showProduct(product);
            }
        });
    }

    void showProduct(OrderDisplayBean product) {
        // A skill id passed in wins; only an empty one takes the server's, which submit then
        // sends.
        if (TextUtils.isEmpty(customerSkillId)) {
            customerSkillId = product.customerSkillId;
        }
        ((TextView) findViewById(R.id.tv_skill_name)).setText(product.skillName);
        // The cast cuts the fraction, e.g. "12.5" becomes 12; an empty price counts as 0.
        price = TextUtils.isEmpty(product.skillPrice) ? 0 : (int) Double.parseDouble(product.skillPrice);
        ((TextView) findViewById(R.id.tv_price)).setText(price + "币/" + (product.serviceUnit == null ? "" : product.serviceUnit));
        // Redraws the total with the new price at the quantity already chosen.
        setNum(num);
    }

    void setNum(int value) {
        // Clamps at 1, so minus at 1 keeps 1, and there is no upper bound; e.g. price 12 and num 3
        // shows a total of 36.
        num = Math.max(1, value);
        numView.setText(String.valueOf(num));
        totalView.setText(getContext().getString(R.string.order_total, price * num));
    }

    void submit() {
        // Guards against a double tap while the first order is out; onRequestEnd lowers the flag
        // so another submit can go.
        if (submitting) {
            return;
        }
        submitting = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        params.put("dvCustomerId", customerId);
        params.put("customerSkillId", customerSkillId);
        params.put("skillId", skillId);
        params.put("orderNum", String.valueOf(num));
        params.put("orderType", orderType);
        requests.request(ApiClient.getOrderService().saveOrder(ApiClient.createBody(params)), new BaseHttpObserver<DoOrderImBean>() {
            @Override
            protected void onSuccess(DoOrderImBean order) {
                placed();
            }

            @Override
            protected void onEmpty() {
                placed();
            }

            @Override
            protected void onRequestEnd() {
                submitting = false;
            }
        });
    }

    void placed() {
        ToastHelper.show(getContext().getString(R.string.order_placed));
        // Dismissing also clears the dialog's requests through the dismiss listener.
        dismiss();
    }
}
